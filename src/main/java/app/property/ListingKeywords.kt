package app.property

/**
 * A Kotlin object has a single instance whose lists are built once, on first access.
 */
object ListingKeywords {
    /**
     * Entries mix scripts and forms: plain words, hyphenated slugs, Cyrillic, Greek, Arabic and
     * CJK text, all lowercase where case applies.
     */
    private val buyKeywords = listOf(
        "acheter", "achat", "buy", "买房", "kaufen", "in-vendita", "comprar", "продажа", "kopa", "αγορά", "عقارات-للبيع",
        "prodaja", "venda", "ejerboliger", "koop", "cumpara", "kup", "koupit", "買う", "kupit", "satış"
    )

    /**
     * Italian appears twice here, as "affitare" and "affittare".
     */
    private val rentKeywords = listOf(
        "louer", "rent", "租房", "mieten", "affitare", "affittare", "alquiler", "аренда", "hyra", "ενοίκιο", "عقارات-للايجار",
        "najam", "alugar", "lejeboliger", "huur", "chirie", "wynajem", "pronajmout", "賃貸", "najomne", "kira"
    )

    /**
     * Property initializers in an object run top to bottom, so this must stay below both lists;
     * declared above them, it would read them before they are set. The result is a new list with
     * buy entries first, then rent entries, and nothing is deduplicated.
     */
    private val allKeywords = buyKeywords + rentKeywords

    // Keywords for each view type, in several languages.

    private val viewKeywords = mapOf(
        "City" to listOf(
            "alitlalh-ala-almdynh","vyhled-na-mesto","byudsigt","stadtblick","8ea-sto-polh","city-view","vista-a-la-ciudad","vue-sur-la-ville","vista-sulla-citta","都市景","uitzicht-op-de-stad","widok-na-miasto","vista-para-a-cidade","vedere-la-oras","вид-на-город","vyhlad-na-mesto","stadsutsikt","sehir-manzarasi","城市景观"
        ),
        "Forest" to listOf(
            "alitlalh-ala-alghabh","vyhled-na-les","skovudsigt","waldblick","8ea-sto-dasos","forest-view","vista-al-bosque","vue-sur-la-foret","vista-sulla-foresta","森景","uitzicht-op-het-bos","widok-na-las","vista-para-a-floresta","vedere-la-padure","вид-на-лес","vyhlad-na-les","skogsutsikt","orman-manzarasi","森林景观"
        ),
        "Garden" to listOf(
            "alitlalh-ala-alhdyqh","vyhled-do-zahrady","haveudsigt","gartenblick","8ea-sto-khpos","garden-view","vista-al-jardin","vue-sur-le-jardin","vista-sul-giardino","庭景","uitzicht-op-de-tuin","widok-na-ogrod","vista-para-o-jardim","vedere-la-gradina","вид-на-сад","vyhlad-na-zahrady","tradgardsutsikt","bahce-manzarasi","花园景观"
        ),
        "Hills" to listOf(
            "alitlalh-ala-tlal","vyhled-na-kopce","udsigt-til-bakker","hugelblick","8ea-sto-lofoi","hills-view","vista-a-las-colinas","vue-sur-les-collines","vista-sulle-colline","丘景","uitzicht-op-de-heuvels","widok-na-wzgorza","vista-para-as-colinas","vedere-la-dealuri","вид-на-холмы","vyhlad-na-kopce","utsikt-over-kullarna","tepeler-manzarasi","山丘景观"
        ),
        "Lake" to listOf(
            "alitlalh-ala-bhyrh","vyhled-na-jezero","soudsigt","seeblick","8ea-sto-limnh","lake-view","vista-al-lago","vue-sur-le-lac","vista-lago","湖景","uitzicht-op-het-meer","widok-na-jezioro","vista-para-o-lago","vedere-la-lac","вид-на-озеро","vyhlad-na-jazero","sjoutsikt","gol-manzarasi","湖景"
        ),
        "Mountains" to listOf(
            "alitlalh-ala-aljbal","vyhled-na-hory","bjergudsigt","bergblick","8ea-sto-boyna","mountains-view","vista-a-la-montana","vue-sur-la-montagne","vista-montagna","山景","uitzicht-op-de-bergen","widok-na-gory","vista-para-a-montanha","vedere-la-munte","вид-на-горы","vyhlad-na-hory","bergsutsikt","dag-manzarasi","山景"
        ),
        "Sea" to listOf(
            "alitlalh-ala-albhr","vyhled-na-more","havudsigt","meerblick","8ea-sto-8alassa","sea-view","vista-al-mar","vue-sur-la-mer","vista-mare","海景","zeezicht","widok-na-morze","vista-para-o-mar","vedere-la-mare","вид-на-море","vyhlad-na-more","havsutsikt","deniz-manzarasi","海景"
        )
    )
}
