package options;

/**
 * The option codes of util.OptionCodes, under this name.
 */
public final class OptionCodes extends util.OptionCodes {
}
