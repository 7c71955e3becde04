package enums;

/**
 * The option codes of util.OptionCodes, under this name.
 */
public final class EnumOrdinals extends util.OptionCodes {
}
