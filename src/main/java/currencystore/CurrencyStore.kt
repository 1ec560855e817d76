package currencystore

/**
 * Keeps the currency code that prices are shown in.
 */
interface CurrencyStore {
    var currencyCode: String
}
