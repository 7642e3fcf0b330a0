/*
 * Lists store view codes with the currency code and display symbol each store uses. Language
 * variants of one store, such as ca_fr and ca_en, share a currency. Some symbols are simply the
 * currency code, as with MXN, THB, AED and SAR.
 */
package com.ixlalor.mall.productdetail.enum_

/**
 * Each storeViewCode is distinct and lowercase, but currency and symbol are not: us, us_es, sg and
 * global all show "$", so a symbol alone does not identify a currency.
 */
enum class CurrencyAndCurrencySymbol(
    val storeViewCode: String,
    val currency: String,
    val currencySymbol: String
) {
    US("us","USD","$"),
    US_ES("us_es","USD","$"),
    CA_FR("ca_fr","CAD","CA$"),
    CA_EN("ca_en","CAD","CA$"),
    MX("mx","MXN","MXN"),
    CL("cl","CLP","P."),
    DK("dk","DKK","kr"),
    AT("at","EUR","€"),
    SE("se","SEK","kr"),
    UK("uk","GBP","£"),
    DE("de","EUR","€"),
    NO("no","NOK","kr"),
    RU("ru","RUB","₽"),
    BY("by","BYR","Br"),
    KZ("kz","KZT","₸"),
    UA("ua","UAH","₴"),
    RS("rs","RSD","дин"),
    CN("cn","CNY","￥"),
    HK("hk","HKD","HK$"),
    HK_EN("hk_en","HKD","HK$"),
    IN("in","INR","₹"),
    SG("sg","SGD","$"),
    TH("th","THB","THB"),
    MY("my","MYR","RM"),
    VN("vn","VND","₫"),
    AU("au","AUD","A$"),
    AE("ae","AED","AED"),
    SA("sa","SAR","SAR"),
    TR("tr","TRY","₺"),
    IL("il","ILS","₪"),
    PK("pk","PKR","₨"),
    IQ("iq","IQD","د.ع"),
    EG("eg","EGP","E£"),
    BH("bh","BHD",". د. ب"),
    OM("om","OMR","ر.ع."),
    JO("jo","JOD","د.ا"),
    TN_FR("tn_fr","TND","TD."),
    TN_EN("tn_en","TND","TD."),
    QA_AR("qa_ar","QAR","QR."),
    QA_EN("qa_en","QAR","QR."),
    ZA("za","ZAR","R."),
    NP("np","NPR","रू"),
    PH("ph","PHP","₱"),
    MM("mm","MMK","K"),
    /**
     * The semicolon ends the constant list and is kept for any members added after it.
     */
    GLOBAL("global","USD","$");
}
