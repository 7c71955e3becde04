package localization

// The resource provider that formats addresses in the context's locale, under this package.
typealias LocalizedAddressFormatter = app.resources.impl.LocalizedAddressFormatter
