/*
 * Holds fixed lookup tables of localized URL slug words for property listings: buy and rent verbs,
 * property type names, views, single and combined features, sort orders, room words, nearby
 * locations, project tags and luxury tags. Most tables are private maps from an English or
 * camelCase label to a list of slugs. The public properties hand out those same instances, several
 * under two names; roomCountKeywords and categoryKeywords, for example, both return the one
 * ROOM_SLUGS map. Everything is built once, top to bottom, when the object is first accessed, and
 * nothing here modifies it afterwards. Turning a slug back into its label means scanning the value
 * lists, because no table is keyed by slug.
 */
package app.property

import com.solsaria.model.entity.PropertyType

/**
 * A Kotlin object has a single instance. Its properties are initialized in source order during JVM
 * class initialization, which runs once and is guarded by the JVM, so concurrent first readers all
 * see fully built tables. A stored property that reads another, such as allKeywords or
 * altFeatureKeywords, must stay below the properties it reads; placed above them, it would run
 * while they are still null and fail during initialization. The getter-only properties (those
 * written with get()) have no backing field. Each one just returns an existing private value, so
 * it adds nothing to startup and never copies.
 */
object ListingKeywords {
    /**
     * Purchase words, 21 entries, with French given twice (acheter and achat). Entries are
     * compared as whole strings, so a hyphenated phrase such as in-vendita or the Arabic phrase
     * only matches a segment spelled exactly that way. Case also matters for the Latin, Cyrillic
     * and Greek entries, so Kaufen does not equal kaufen. This order carries into allKeywords and
     * altFeatureKeywords, where these words come first. As a result, indexOf on either combined
     * list returns 0 to 20 for a buy word and 21 to 41 for a rent word.
     */
    private val buyKeywords = listOf(
        "acheter", "achat", "buy", "买房", "kaufen", "in-vendita", "comprar", "продажа", "kopa", "αγορά", "عقارات-للبيع",
        "prodaja", "venda", "ejerboliger", "koop", "cumpara", "kup", "koupit", "買う", "kupit", "satış"
    )

    /**
     * Rental words, 21 entries, the same count as buyKeywords. Italian appears in two spellings,
     * affitare and affittare, so a segment in either spelling is found. No entry here is also in
     * buyKeywords, so any single word is classified the same way whichever list is tested first.
     * This exact instance is what both rentKeywordList and extraKeywords return. It also fills
     * positions 21 to 41 of allKeywords and altFeatureKeywords.
     */
    private val rentKeywords = listOf(
        "louer", "rent", "租房", "mieten", "affitare", "affittare", "alquiler", "аренда", "hyra", "ενοίκιο", "عقارات-للايجار",
        "najam", "alugar", "lejeboliger", "huur", "chirie", "wynajem", "pronajmout", "賃貸", "najomne", "kira"
    )

    /**
     * List.plus builds a new list of 42 entries, the 21 buy words followed by the 21 rent words.
     * This line must stay below both source lists: object properties initialize in order, and
     * reading either list earlier would find null. allPropertyKeywords returns this instance.
     * altFeatureKeywords is built by the same expression but is a separate list. The two are equal
     * by equals, yet identity (===) between them is false.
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

    // Maps each property type name to its keywords in several languages.
    private val keywordsByType: Map<String, List<String>> = mapOf(
        "Apartment" to listOf("apartment", "appartement", "wohnung", "piso", "apartamento", "appartamento", "апартаменты", "appartement", "lägenhet", "lejlighed", "διαμέρισμα", "byt", "mieszkanie", "apartament", "apartment", "شقة", "公寓", "アパート", "apartmán", "daire"),
        "ApartmentInContemporaryHouse" to listOf("apartment-in-contemporary-house", "appartement-dans-une-maison-contemporaine", "wohnung-in-einem-modernen-haus", "piso-en-casa-contemporánea", "apartamento-em-casa-contemporânea", "appartamento-in-casa-contemporanea", "апартаменты-в-современном-доме", "appartement-in-modern-huis", "lägenhet-i-modernt-hus", "lejlighed-i-et-moderne-hus", "διαμέρισμα-σε-σύγχρονο-σπίτι", "byt-v-moderním-domě", "mieszkanie-w-nowoczesnym-budynku", "apartament-în-casă-contemporană", "apartment-in-contemporary-house", "شقة-في-منزل-معاصر", "当代住宅公寓", "現代的な家の中のアパート", "apartmán-v-modernom-dome", "çağdaş-evde-daire"),
        "Attic" to listOf("attic", "attique", "dachboden", "ático", "sótão", "attico", "мансарда", "zolder", "vind", "loft", "σοφίτα", "půda", "poddasze", "pod", "attic", "سندرة", "阁楼", "屋根裏", "podkrovie", "tavan-arası"),
        "Duplex" to listOf("duplex", "duplex", "maisonette", "dúplex", "duplex", "bifamiliare", "двухуровневые-апартаменты", "duplex", "parhus", "toplans-lejlighed", "μεζονέτα", "duplex", "mieszkanie-dwupoziomowe", "duplex", "duplex", "شقة-دوبلكس", "复式公寓", "メゾネットアパート", "duplex-apartmán-na-dvoch-úrovniach", "dubleks"),
        "FurnishedApartment" to listOf("furnished-apartment", "appartement-meublé", "möblierte-wohnung", "piso-amueblado", "apartamento-mobilado", "appartamento-ammobiliato", "апартаменты-с-мебелью", "gemeubileerd-appartement", "möblerad-lägenhet", "møbleret-lejlighed", "επιπλωμένο-διαμέρισμα", "vybavený-byt", "umeblowane-mieszkanie", "apartament-mobilat", "furnished-apartment", "شقة-مفروشة", "家具全的公寓", "家具付きのアパート", "zariadený-apartmán", "eşyalı-daire"),
        "FurnishedDuplex" to listOf("furnished-duplex", "duplex-meublé", "möbliertes-maisonette", "dúplex-amueblado", "duplex-mobilado", "bifamiliare-ammobiliata", "двухуровневые-апартаменты-с-мебелью", "gemeubileerde-duplex", "möblerat-parhus", "møbleret-toplans-lejlighed", "επιπλωμένη-μεζονέτα", "vybavený-duplex", "umeblowane-mieszkanie-dwupoziomowe", "duplex-mobilat", "furnished-duplex", "شقة-دوبلكس-مفروشة", "带家具的复式公寓", "家具付きのメゾネットアパート", "zariadený-duplex-apartmán", "eşyalı-dubleks"),
        "Garret" to listOf("garret", "grenier", "dachkammer", "desván", "águas-furtadas", "soffitta", "чердак", "zolderkamer", "vindsrum", "tagkammer", "σοφίτα", "podkroví", "strych", "pod", "garret", "حجرة-علية", "阁楼", "屋根裏部屋", "manzarda", "çatı-katı"),
        "GrannyApartment" to listOf("granny-apartment", "appartement-de-grand-mère", "einliegerwohnung", "piso-contiguo", "apartamento-da-avó", "appartamento-per-anziani", "бабушкина-квартира", "appartement-van-grootmoeder", "attefallshus", "gæstelejlighed", "δευτερεύον-διαμέρισμα", "byt-pro-babičky", "mieszkanie-po-babci", "apartamentul-bunicii", "granny-apartment", "شقة-الجدة", "奶奶公寓", "老人用アパート", "babkin-apartmán", "müştemilat"),
        "Ground-floorApartmentWithGarden" to listOf("ground-floor-apartment-with-garden", "appartement-au-rez-de-chaussée-avec-jardin", "erdgeschosswohnung-mit-garten", "piso-de-planta-baja-con-jardín", "apartamento-do-rés-do-chão-com-jardim", "appartamento-a-piano-terra-con-giardino", "апартаменты-на-первом-этаже-с-садом", "appartement-op-begange-grond-met-tuin", "lägenhet-på-bottenvåning-med-trädgård", "lejlighed-på-stueniveau-med-have", "ισόγειο-διαμέρισμα-με-κήπο", "přízemní-byt-se-zahradou", "mieszkanie-na-parterze-z-ogrodem", "apartament-la-parter-cu-grădină", "ground-floor-apartment-with-garden", "شقة-في-الطابق-الأرضي-مع-حديقة", "带花园的底层公寓", "庭付きの、1階のアパート", "apartmán-na-prízemí-so-záhradou", "bahçeli-zemin-kat-daire"),
        "Loft" to listOf("loft", "loft", "speicher", "loft", "loft", "loft", "лофт", "loft", "loft", "opbevaringsrum", "σοφίτα", "půda", "poddasze", "pod", "loft", "سقيفة", "阁楼", "ロフト", "povala", "tavan-arası"),
        "TerracedApartment" to listOf("terraced-apartment", "appartement-mitoyen", "reihenhauswohnung", "piso-con-terraza", "apartamento-com-terraço", "appartamento-con-terrazza", "апартаменты-с-террасой", "appartement-met-terras", "terrasslägenhet", "lejlighed-med-terrasse", "διαμέρισμα-με-μεσοτοιχία", "byt-s-terasou", "mieszkanie-z-tarasem", "apartament-terasat", "terraced-apartment", "شقة-مع-تراس", "连栋公寓", "テラス付きのアパート", "apartmán-s-terasou", "sıra-daire"),
        "Three-storeyApartment" to listOf("three-storey-apartment", "triplex", "dreigeschossige-wohnung", "piso-de-tres-plantas", "apartamento-de-três-andares", "appartamento-a-tre-livelli", "трехэтажные-апартаменты", "appartement-met-drie-verdiepingen", "lägenhet-med-tre-våningar", "treplans-lejlighed", "τριόροφο-διαμέρισμα", "třípodlažní-byt", "mieszkanie-trzykondygnacyjne", "apartament-pe-trei-etaje", "three-storey-apartment", "شقة-من-ثلاثة-طوابق", "三层公寓", "3階のアパート", "troj-podlažný-apartmán", "üç-katlı-daire"),
        "NewApartment" to listOf("new-apartment", "appartement-neuf", "neues-appartement", "nuevo-apartamento", "novo-apartamento", "appartamento-nuovo", "новая-квартира", "nieuw-appartement", "ny-lägenhet", "ny-lejlighed", "nέο-διαμέρισμα", "nový-byt", "nowe-mieszkanie", "apartament-nou", "new-apartment", "شقة-جديدة", "新公寓", "新築アパート", "nový-byt", "yeni-daire"),
        "BlockOfRentedApartments" to listOf("block-of-rented-apartments", "immeuble-locatif", "block-aus-mietwohnungen", "bloque-de-pisos-de-alquiler", "bloco-de-apartamentos-arrendados", "blocco-di-appartamenti-in-affitto", "блок-арендных-апартаментов", "blok-verhuurde-appartementen", "block-av-hyrda-lägenheter", "lejlighedsblok", "μπλοκ-ενοικιαζόμενων-διαμερισμάτων", "blok-pronajatých-bytů", "blok-z-mieszkaniami-na-wynajem", "bloc-cu-apartamente-închiriate", "block-of-rented-apartments", "مبنى-مكون-من-شقق-مؤجرة", "已出租的公寓区块", "賃貸マンションのブロック", "bytovka-s-bytmi-na-prenájom", "kiralık-daire-bloku"),
        "BlockOfRentedApartments-shops" to listOf("block-of-rented-apartments-shops", "bloc-d'appartements-et-de-locaux-commerciaux", "block-aus-vermieteten-wohnungen-geschäften", "bloque-de-pisos-tiendas-de-alquiler", "bloco-de-apartamentos-e-lojas-arrendados", "blocco-di-appartamenti-negozi-in-affitto", "блок-арендных-магазинов", "blok-verhuurde-appartementen-winkels", "block-av-hyrda-lägenheter-butiker", "blok-med-lejede-lejlighedsbutikker", "μπλοκ-ενοικιαζόμενων-διαμερισμάτων-καταστημάτων", "blok-pronajatých-bytů-obchodů", "blok-z-lokalami-usługowymi-na-wynajem", "bloc-cu-apartamente-închiriate-magazine", "block-of-rented-apartments-shops", "مبنى-مكون-من-شقق-مؤجرة-كمحلات-تجارية", "已出租的公寓-店面区块", "賃貸マンション、店舗のブロック", "bytovka-s-bytmi-na-prenájom-obchodmi", "kiralık-daire-dükkân-bloku"),
        "Building" to listOf("building", "immeuble", "gebäude", "edificio", "edifício", "edificio", "постройка", "gebouw", "byggnad", "bygning", "κτίριο", "budova", "budynek", "clădire", "building", "مبنى", "建筑", "ビル", "budova", "bina"),
        "CommercialBuilding" to listOf("commercial-building", "immeuble-commercial", "gewerbliches-gebäude", "edificio-comercial", "edifício-comercial", "edificio-commerciale", "коммерческая-постройка", "commercieel-gebouw", "kommersiell-byggnad", "erhvervsbygning", "εμπορικό-κτίριο", "komerční-budovy", "nieruchomość-komercyjna", "clădire-comercială", "commercial-building", "مبنى-تجاري", "商业楼", "商業用ビル", "komerčná-budova", "ticari-bina"),
        "IndustrialBuilding" to listOf("industrial-building", "immeuble-industriel", "industrielles-gebäude", "edificio-industrial", "edifício-industrial", "edificio-industriale", "промышленное-здание", "industriegebouw", "industrilokal", "industribygning", "βιομηχανικό-κτίριο", "průmyslová-budova", "budynek-przemysłowy", "clădire-industrială", "industrial-building", "مبنى-صناعي", "工业楼", "産業用ビル", "priemyselná-budova", "endüstriyel-bina"),
        "InvestmentProperty" to listOf("investment-property", "investissement", "kapitalanlage", "propiedad-de-inversión", "propriedade-para-investimento", "investimento-immobiliare", "инвестиционная-недвижимость", "vastgoedbelegging", "investeringsfastighet", "investeringsejendom", "ιδιοκτησία-για-επένδυση", "investice-do-nemovitostí", "nieruchomość-inwestycyjna", "proprietate-de-investiții", "investment-property", "عقار-استثماري", "投资房", "投資用物件", "investičná-nehnuteľnosť", "yatırım-amaçlı-gayrımenkul"),
        "OfficeBuilding" to listOf("office-building", "immeuble-de-bureaux", "bürogebäude", "edificio-de-oficinas", "edifício-empresarial", "edificio-per-uffici", "офисное-здание", "kantoorgebouw", "kontorsbyggnad", "kontorbygning", "κτίριο-γραφείων", "kancelářská-budova", "biurowiec", "clădire-de-birouri", "office-building", "مبنى-إداري", "写字楼", "オフィスビル", "administratívna-budova", "ofis-binası"),
        "SubsidizedBuilding" to listOf("subsidized-building", "immeuble-subventionné", "subventioniertes-gebäude", "vivienda-de-protección-oficial", "edifício-subsidiado", "edificio-sovvenzionato", "субсидируемая-постройка", "gesubsidieerde-bouw", "subventionerad-byggnad", "subsidieret-bygning", "επιδοτούμενο-κτίριο", "dotovaná-budova", "budynek-dofinansowany", "clădire-subvenționată", "subsidized-building", "مبنى-مدعوم", "补贴建筑", "補助金を受けているビル", "dotovaná-budova", "sübvansiyonlu-bina"),
        "Cellar" to listOf("cellar", "cave", "keller", "sótano", "adega", "cantina", "подвал", "kelder", "källare", "kælder", "κελάρι", "sklep", "piwnica", "pivniță", "cellar", "سرداب", "地窖", "セラー", "pivnica", "kiler"),
        "AdministrativePremises" to listOf("administrative-premises", "surfaces-administratives", "verwaltungstechnische-räume", "locales-administrativos", "instalações-administrativas", "locali-amministrativi", "административное-помещение", "administratieve-gebouwen", "administrativa-lokaler", "administrative-lokaler", "διοικητικές-εγκαταστάσεις", "administrativní-areál", "pomieszczenia-administracyjne", "localuri-administrative", "administrative-premises", "المبنى-الإداري", "行政楼宇", "管理施設", "administratívne-priestory", "idari-binalar"),
        "AdvertisingSpace" to listOf("advertising-space", "espace-publicitaire", "reklamefläche", "espacio-publicitario", "espaço-publicitário", "spazio-pubblicitario", "место-для-рекламы", "ruimte-voor-reclame", "reklamplats", "reklameområde", "διαφημιστικός-χώρος", "reklamní-prostor", "przestrzeń-reklamowa", "spațiu-publicitar", "advertising-space", "مساحة-إعلان", "咨询室", "広告スペース", "miesto-na-reklamu", "reklam-alanı"),
        "Arcade" to listOf("arcade", "arcade", "passage", "sala-de-juegos", "arcada", "sala-giochi", "пассаж", "speelhal", "arkad", "butikscenter", "στοά", "arkáda", "pasaż", "sală-de-jocuri", "arcade", "ممر-مسقوف", "拱廊商店街", "アーケード", "arkáda", "sıra-kemer"),
        "ArtisanalPremise" to listOf("artisanal-premise", "locaux-artisanaux", "handwerklich-genutzte-räume", "premisa-artesanal", "instalações-artesanais", "locali-artigianali", "ремесленное-помещение", "ambachtelijke-gebouwen", "hantverkslokal", "håndværkslokaler", "χειροποίητη-εγκατάσταση", "řemeslnický-areál", "pomieszczenie-rzemieślnicze", "localuri-artizanale", "artisanal-premise", "مبنى-الحرف", "手工屋", "工芸スペース", "remeselnícky-priestor", "zanaatçı-binası"),
        "Bakery" to listOf("bakery", "boulangerie", "bäckerei", "panadería", "padaria", "panificio", "пекарня", "bakkerij", "bageri", "bageri", "φούρνος", "pekařství", "piekarnia", "brutărie", "bakery", "المخبز", "面包店", "ベーカリー", "pekáreň", "fırın"),
        "Bar" to listOf("bar", "bar", "bar", "bar", "bar", "bar", "бар", "bar", "bar", "bar", "μπαρ", "bar", "bar", "bar", "bar", "حانة", "酒吧", "バー", "bar", "bar"),
        "BedAndBreakfast" to listOf("bed-and-breakfast", "bed-and-breakfast", "bed-and-breakfast", "alojamiento-y-desayuno", "alojamento-e-pequeno-almoço", "bed-and-breakfast", "мини-отель", "bed-&-breakfast", "bed-and-breakfast", "bed-and-breakfast", "δωμάτιο-και-πρωινό", "nocleh-se-snídaní", "pensjonat", "cazare-cu-mic-dejun", "bed-and-breakfast", "سرير-وإفطار", "旅馆", "b&b", "nocľah-a-raňajky", "pansiyon"),
        "Butchers" to listOf("butchers", "boucherie", "fleischerei", "carnicería", "talhos", "macellai", "мясной-магазин", "slagerij", "slaktare", "slagtere", "κρεοπωλείο", "řeznictví", "rzeźnik", "măcelărie", "butchers", "الجزارون", "肉店", "肉屋", "mäsiarstvo", "kasaplar"),
        "Cafe" to listOf("cafe", "café", "café", "cafetería", "café", "caffetteria", "кафе", "café", "kafé", "café", "καφέ", "kavárna", "kawiarnia", "cafenea", "cafe", "مقهى", "咖啡店", "カフェ", "kaviareň", "kafe"),
        "Casino" to listOf("casino", "casino", "casino", "casino", "casino", "casinò", "казино", "casino", "kasino", "casino", "καζίνο", "kasino", "kasyno", "cazinou", "casino", "كازينو", "赌场", "カジノ", "kasíno", "kumarhane"),
        "CheeseDairy" to listOf("cheese-dairy", "fromagerie", "käserei", "lácteos-de-queso", "queijaria", "caseificio", "сыроварня", "kaasmakerij", "ost-mejeriprodukt", "ostemejeri", "τυροκομείο", "sýrárna", "serowarnia", "fabrică-de-brânzeturi", "cheese-dairy", "مجبنة", "奶酪乳品", "チーズ酪農", "syrový-mliečný-výrobok", "peynir-mandırası"),
        "CinemaTheater" to listOf("cinema-theater", "cinéma", "kino-theater", "cine-teatro", "cinema-teatro", "cinema-teatro", "кинотеатр-театр", "bioscoop-theater", "bio-teater", "biograf-teater", "κινηματογράφος-θέατρο", "kino-divadlo", "kino-teatr", "cinema-teatru", "cinema-theater", "سينما-مسرح", "电影院-剧场", "シネマ-シアター", "kino-divadlo", "sinema-tiyatro"),
        "CommercialGround" to listOf("commercial-ground", "surface-commerciale", "gewerbefläche", "suelo-comercial", "espaço-comercial", "terreno-commerciale", "коммерческая-недвижимость", "commercieel-land", "kommersiell-mark", "erhvervsejendom", "εμπορικοί-χώροι", "komerční-pozemek", "teren-handlowy", "loc-comercial", "commercial-ground", "أرض-تجارية", "商用场地", "商業地", "komerčné-pozemky", "ticari-arazi"),
        "CommercialPremises" to listOf("commercial-premises", "locaux-commerciaux", "gewerberäume", "locales-comerciales", "instalações-comerciais", "locali-commerciali", "торговое-помещение", "commerciële-gebouwen", "kommersiella-lokaler", "forretningslokaler", "εμπορικές-εγκαταστάσεις", "komerční-areál", "pomieszczenia-handlowe", "localuri-comerciale", "commercial-premises", "المبنى-التجاري", "商业楼宇", "商業施設", "obchodné-priestory", "ticari-binalar"),
        "Consulting-room" to listOf("consulting-room", "salle-de-consulting", "besprechungsraum", "sala-de-consulta", "consultório", "consultorio", "переговорная", "consultatieruimte", "mottagningsrum", "konsultationsværelse", "ιδιωτικό-ιατρείο", "konferenční-místnost", "pokój-do-konsultacji", "cabinet-de-consultații", "consulting-room", "عيادة-طبيب", "咨询室", "診察室", "ordinácia", "muayenehane"),
        "Discotheque" to listOf("discotheque", "discothèque", "diskothek", "discoteca", "discoteca", "discoteca", "дискотека", "discotheek", "diskotek", "diskotek", "ντισκοτέκ", "diskotéka", "dyskoteka", "discotecă", "discotheque", "حانة-رقص", "迪斯科舞厅", "ディスコテック", "diskotéka", "diskotek"),
        "Exposition" to listOf("exposition", "exposition", "ausstellung", "exposición", "exposição", "esposizione", "выставка", "expositie", "mässa", "udstilling", "έκθεση", "expozice", "wystawa", "expoziție", "exposition", "معرض", "博览会", "博覧会", "výstava", "sergi"),
        "Farm" to listOf("farm", "ferme", "bauernhof", "granja", "quinta", "fattoria", "ферма", "boerderij", "gård", "gård", "φάρμα", "statek", "gospodarstwo-rolne", "fermă", "farm", "مزرعة", "农场", "農場", "farma", "çiftlik"),
        "FarmInMountain" to listOf("farm-in-mountain", "ferme-à-la-montagne", "bauernhof-im-gebirge", "granja-en-la-montaña", "quinta-na-montanha", "fattoria-in-montagna", "ферма-в-горах", "boerderij-in-de-bergen", "bergsgård", "gård-i-bjergene", "ορεινή-φάρμα", "horský-statek", "gospodarstwo-rolne-w-górach", "fermă-de-munte", "farm-in-mountain", "مزرعة-في-الجبل", "山间农场", "山の農場", "farma-v-horskom-prostredí", "dağda-çiftlik"),
        "FillingStation" to listOf("filling-station", "station-service", "tankstelle", "estación-de-servicio", "posto-de-abastecimento", "stazione-di-rifornimento", "заправочная-станция", "vulstation", "laddningsstation", "tankstation", "σταθμός-ανεφοδιασμού", "čerpací-stanice", "stacja-paliwowa", "benzinărie", "filling-station", "محطة-وقود", "加油站", "ガソリンスタンド", "čerpacia-stanica", "benzin-istasyonu"),
        "GardenCentre" to listOf("garden-centre", "garden-center", "gartencenter", "centro-de-jardinería", "centro-de-jardinagem", "vivaio", "садовый-центр", "tuincentrum", "trädgårdscenter", "havecenter", "κέντρο-κήπου", "zahradní-centrum", "centrum-ogrodnicze", "magazin-articole-grădinărit", "garden-centre", "بستان", "花园中心", "ガーデンセンター", "záhradné-centrum", "bahçe-market"),
        "GroceryCaterer" to listOf("grocery-caterer", "epicerie", "lebensmittelladen-lieferservice", "tienda-de-comestibles-catering", "mercearia-fornecedor", "drogheria-catering", "продовольственный-магазин-поставщик", "kruidenier-cateringbedrijf", "mataffär-catering", "købmand-leverandør", "παντοπωλείο-προμηθευτής", "zelinářství-dodavatel-jídla", "warzywniak-catering", "băcănie-catering", "grocery-caterer", "بقالة-مورد-أغذية-ومشروبات", "食品杂货店-宴会承办商", "食料雑貨店-仕出し屋", "potraviny-dodávateľ", "manav-ikram-firması"),
        "HairdressingSalon" to listOf("hairdressing-salon", "salon-de-coiffure", "friseursalon", "peluquería", "salão-de-cabeleireiro", "parrucchiere", "парикмахерская", "kapper", "frisörsalong", "frisør", "κομμωτήριο", "kadeřnický-salon", "salon-fryzjerski", "coafor", "hairdressing-salon", "صالون-تصفيف-الشعر", "沙龙", "ヘアードレッシングサロン", "kadernícky-salón", "kuaför-salonu"),
        "Hotel" to listOf("hotel", "hôtel", "hotel", "hotel", "hotel", "hotel", "отель", "hotel", "hotell", "hotel", "ξενοδοχείο", "hotel", "hotel", "hotel", "hotel", "فندق", "酒店", "ホテル", "hotel", "otel"),
        "IndustrialHallway" to listOf("industrial-hallway", "hall-industriel", "flur-im-industrial-design", "pasillo-industrial", "átrio-industrial", "corridoio-industriale", "промышленный-проход", "industriële-gang", "industrihall", "fabriksforhal", "βιομηχανικός-διάδρομος", "průmyslová-hala", "hala-przemysłowa", "culoar-industrial", "industrial-hallway", "رواق-صناعي", "工业走廊", "産業の廊下", "vstupná-hala-do-závodu", "endüstriyel-koridor"),
        "Kiosk" to listOf("kiosk", "kiosk", "kiosk", "kiosco", "quiosque", "chiosco", "киоск", "kiosk", "kiosk", "kiosk", "κιόσκι", "kiosek", "kiosk", "chioșc", "kiosk", "كشك", "亭摊", "キオスク", "kiosk", "büfe"),
        "Manufacture" to listOf("manufacture", "usine", "herstellung", "fabricación", "fabrico", "manifattura", "производство", "fabriceren", "tillverka", "fremstille", "κατασκευή", "manufaktura", "wytwórnia", "manufactură", "manufacture", "صناعة", "生产", "製造", "výroba", "üretim"),
        "Multi-purpose" to listOf("multi-purpose", "locaux-polyvalents", "mehrzweck", "multiusos", "polivalente-s", "polivalente", "универсальное", "voor-meerdere-doeleinden-geschikt", "många-användningsområden", "universel", "πολλαπλών-χρήσεων", "více-účelový", "wielozadaniowe", "multifuncțional", "multi-purpose", "متعدد-الأغراض", "多用途", "多目的", "viacúčelový", "çok-amaçlı"),
        "Office" to listOf("office", "bureau", "büro", "oficina", "escritório", "ufficio", "офис", "kantoor", "kontor", "kontor", "γραφείο", "kancelář", "biuro", "birou", "office", "المكتب", "办公室", "オフィス", "kancelária", "ofis"),
        "Pharmacy" to listOf("pharmacy", "pharmacie", "apotheke", "farmacia", "farmácia", "farmacia", "аптека", "apotheek", "apotek", "apotek", "φαρμακείο", "lékárna", "apteka", "farmacie", "pharmacy", "الصيدلية", "药店", "薬局", "lekáreň", "eczane"),
        "Restaurant" to listOf("restaurant", "restaurant", "restaurant", "restaurante", "restaurante", "ristornate", "ресторан", "restaurant", "restaurang", "restaurant", "εστιατόριο", "restaurace", "restauracja", "restaurant", "restaurant", "المطعم", "饭店", "レストラン", "reštaurácia", "lokanta"),
        "SalesArea" to listOf("sales-area", "surface-de-vente", "verkaufsfläche", "área-de-ventas", "área-de-vendas", "area-vendite", "торговая-площадь", "verkoopgebied", "handelsplats", "salgsområde", "περιοχή-πωλήσεων", "obchodní-areál", "obszar-sprzedaży", "zonă-vânzări", "sales-area", "منطقة-مبيعات", "销售区域", "販売エリア", "obchodná-zóna", "satış-alanı"),
        "Shop" to listOf("shop", "boutique", "geschäft", "tienda", "loja", "negozio", "магазин", "winkel", "butik", "butik", "κατάστημα", "obchod", "sklep", "magazin", "shop", "المتجر", "商店", "ショップ", "obchod", "mağaza"),
        "ShoppingCenter" to listOf("shopping-center", "centre-commercial", "einkaufszentrum", "centro-comercial", "centro-comercial", "centro-commerciale", "торговый-центр", "winkelcentrum", "shoppingcenter", "indkøbscenter", "εμπορικό-κέντρο", "nákupní-centrum", "centrum-handlowe", "centru-comercial", "shopping-center", "مركز-التسوق", "购物中心", "ショッピングセンター", "nákupné-centrum", "alışveriş-merkezi"),
        "SportsFacilities" to listOf("sports-facilities", "terrains-de-sport", "sporteinrichtungen", "instalaciones-deportivas", "instalações-desportivas", "strutture-sportive", "спортивные-объекты", "sportfaciliteiten", "idrottsanläggningar", "sportsfaciliteter", "αθλητικές-εγκαταστάσεις", "sportovní-zařízení", "obiekty-sportowe", "localuri-sportive", "sports-facilities", "مرافق-الرياضة", "体育设施", "スポーツ施設", "športové-zariadenia", "spor-tesisleri"),
        "StockArchives" to listOf("stock-archives", "stock-archives", "lager-archiv", "fondos-archivos", "stockarquivos", "scorte-archivi", "фонд-архивы", "opslag-archieven", "lager-arkiv", "lager-arkiver", "απόθεμα-αρχεία", "sklad-archivy", "magazyn-archiwum", "stoc-arhive", "stock-archives", "المحفوظات-الأرشيف", "库存-存档", "貯蔵-保管所", "sklad-archív", "depo-arşiv"),
        "TinkeringSpace" to listOf("tinkering-space", "coin-bricolage", "hobbyraum", "espacio-para-retocar", "espaço-para-reparações", "area-riparazioni", "мастерская", "knutselruimte", "hobbyrum", "hobbyområde", "χώρος-διασκέδασης", "kutilský-prostor", "przestrzeń-do-prac-ręcznych", "spațiu-de-bricolaj", "tinkering-space", "مساحة-التصليح", "修补空间", "鋳掛けスペース", "tvorivá-dielňa", "yapım-alanı"),
        "TravelAgency" to listOf("travel-agency", "agence-de-voyage", "reisebüro", "agencia-de-viajes", "agência-de-viagens", "agenzia-di-viaggio", "турагентство", "reisbureau", "resebyrå", "rejsebureau", "ταξιδιωτικό-γραφείο", "cestovní-agentura", "biuro-podróży", "agenție-de-voiaj", "travel-agency", "وكالة-سفر", "旅行社", "旅行代理店", "cestovná-kancelária", "seyahat-acentesi"),
        "Warehouse" to listOf("warehouse", "entrepôt", "lagerhaus", "almacén", "armazém", "magazzino", "склад", "warenhuis", "varuhus", "pakhus", "αποθήκη", "skladiště", "magazyn", "depozit", "warehouse", "مخزن", "仓库", "倉庫", "sklad", "ambar"),
        "Window" to listOf("window", "vitrine", "fenster", "escaparate", "janela", "finestra", "окно", "raam", "fönster", "vindue", "παράθυρο", "okno", "okno", "fereastră", "window", "نافذة", "窗口", "ウィンドウ", "okno", "pencere"),
        "Workshop" to listOf("workshop", "workshop", "werkstatt", "taller", "oficina", "laboratorio", "мастерская", "werkplaats", "arbetsrum", "værksted", "εργαστήριο", "dílna", "warsztat", "atelier", "workshop", "ورشة", "工作室", "ワークショップ", "dielňa", "atölye"),
        "AdjacentHouse" to listOf("adjacent-house", "maison-adjacente", "reihenhaus", "casa-adosada", "anexo", "casa-adiacente", "смежный-дом", "aangrenzend-huis", "närliggande-hus", "tilstødende-hus", "όμορο-σπίτι", "sousední-dům", "dom-przylegający-do-innego-budynku", "casă-adiacentă", "adjacent-house", "منزل-مجاور", "相邻住宅", "隣の家", "susedný-dom", "bitişik-ev"),
        "Bungalow" to listOf("bungalow", "bungalow", "bungalow", "bungalow", "bungalô", "bungalow", "бунгало", "bungalow", "bungalow", "etplanshus", "μπανγκαλόου", "bungalov", "domek-parterowy", "vilă", "bungalow", "جناح-صغير", "平房", "バンガロー", "bungalov", "tek-katlı-ev"),
        "Castle" to listOf("castle", "château", "schloss", "castillo", "castelo", "castello", "замок", "kasteel", "slott", "borg", "πύργος", "hrad", "zamek", "castel", "castle", "قلعة", "城堡", "城", "zámok", "kale"),
        "Chalet" to listOf("chalet", "chalet", "hütte", "chalet", "chalé", "chalet", "летняя-дача", "chalet", "chalet", "feriehus", "σαλέ", "horská-chata", "domek-letniskowy", "cabană", "chalet", "شاليه", "小屋", "シャレ―", "chata", "dağ-evi"),
        "CoevalVilla" to listOf("coeval-villa", "villa-contemporaine", "zeitgenössische-villa", "villa-contemporánea", "villa-contemporânea", "villa-coeva", "современная-вилла", "coeval-villa", "coeval-villa", "moderne-villa", "σύγχρονη-βίλα", "moderní-vila", "nowoczesna-willa", "vilă-contemporană", "coeval-villa", "فيلا-معاصرة", "同时代别墅", "同年代のヴィラ", "súčasná-vila", "çağdaş-villa"),
        "Cottage" to listOf("cottage", "chalet", "hütte", "cortijo", "chalé", "cottage", "коттедж", "hut", "stuga", "hytte", "καλύβα", "chalupa", "domek", "căsuță", "cottage", "كوخ", "村舍", "コテージ", "chata", "kulübe"),
        "DetachedHouse" to listOf("detached-house", "maison-individuelle", "freistehendes-einfamilienhaus", "casa-independiente", "moradia-isolada", "casa-indipendente", "отдельный-дом", "vrijstaand-huis", "friliggande-hus", "adskilt-hus", "ανεξάρτητη-κατοικία", "samostatný-dům", "dom-wolnostojący", "casă-detaşată", "detached-house", "منزل-منفصل", "独栋别墅", "戸建の家", "samostatne-stojaci-dom", "müstakil-ev"),
        "Domain" to listOf("domain", "domaine", "domäne", "campo", "domínio", "proprietà-terriera", "место-для-отдыха", "domein", "domän", "domæne", "ιδιοκτησία", "panství", "obszar", "domeniu", "domain", "حقل", "地产", "ドメイン", "doména", "alan"),
        "Farmhouse" to listOf("farmhouse", "ferme", "bauernhof", "granja", "casa-de-campo", "casale", "дача", "boerderij", "bondgård", "bondegårdshus", "αγροικία", "statek", "gospodarstwo", "fermă", "farmhouse", "منزل-ريفي", "农舍", "ファームハウス", "usadlosť", "çiftlik-evi"),
        "FurnishedHouse" to listOf("furnished-house", "maison-meublée", "möbliertes-haus", "casa-amueblada", "casa-mobilada", "casa-ammobiliata", "дом-с-мебелью", "gemeubileerd-huis", "möblerat-hus", "møbleret-hus", "επιπλωμένη-κατοικία", "vybavený-dům", "umeblowany-dom", "casă-mobilată", "furnished-house", "منزل-مفروش", "家具全的别墅", "家具付きの家", "zariadený-dom", "eşyalı-ev"),
        "House" to listOf("house", "maison", "haus", "casa", "casa", "casa", "дом", "huis", "hus", "hus", "σπίτι", "dům", "budynek", "casă", "house", "منزل", "住宅", "家", "dom", "ev"),
        "HouseInVillage" to listOf("house-in-village", "maison-villageoise", "haus-im-dorf", "casa-rural", "casa-na-aldeia", "casa-nel-villaggio", "дом-в-деревне", "huis-in-dorp", "hus-i-byn", "hus-i-landsby", "σπίτι-σε-χωριό", "dům-na-vesnici", "domek-na-wsi", "casă-în-sat", "house-in-village", "منزل-في-القرية", "乡村住宅", "村の家", "dom-na-dedine", "köyde-ev"),
        "HouseWithFlats" to listOf("house-with-flats", "maison-avec-appartements", "haus-mit-wohnungen", "casa-con-pisos", "casa-com-apartamentos", "casa-con-appartamenti", "дом-с-квартирами", "appartementencomplex", "hus-med-lägenheter", "hus-med-lejligheder", "κατοικία-με-διαμερίσματα", "dům-s-byty", "budynek-z-mieszkaniami", "casă-cu-etaje", "house-with-flats", "منزل-مع-شقق", "公寓住宅", "フラットの付いた家", "dom-s-bytmi", "daireler-içeren-ev"),
        "MansionHouse" to listOf("mansion-house", "manoir", "herrenhaus", "mansión", "mansão", "casa-padronale", "особняк", "herenhuis", "herrgård", "palæhus", "έπαυλη", "panské-sídlo", "rezydencja", "conac", "mansion-house", "منزل-القصر", "豪华别墅", "マンションハウス", "kaštieľ", "konak"),
        "Marina" to listOf("marina", "marina", "yachthafen", "puerto-deportivo", "marina", "porticciolo", "пристань", "jachthaven", "marina", "havneområde", "μαρίνα", "přístav", "przystań", "marina", "marina", "حوض-للقوارب", "码头", "マリーナ", "prístav", "marina"),
        "NewHouse" to listOf("new-house", "maison-neuve", "neues-haus", "casa-nueva", "casa-nova", "casa-nuova", "новый-дом", "nieuw-huis", "nytt-hus", "nyt-hus", "νέα-κατοικία", "nový-dům", "nowy-budynek", "casă-nouă", "new-house", "منزل-جديد", "新建住宅", "新しい家", "nový-dom", "yeni-ev"),
        "Pavilion" to listOf("pavilion", "pavillon", "pavillon", "pabellón", "pavilhão", "padiglione", "павильон", "paviljoen", "paviljong", "pavillon", "περίπτερο", "pavilion", "pawilon", "pavilion", "pavilion", "جناح", "亭子", "パビリオン", "besiedka", "köşk"),
        "PrivateMansion" to listOf("private-mansion", "manoir-privé", "privates-herrenhaus", "mansión-privada", "mansão-privada", "residenza-privata", "частное-имение", "particulier-herenhuis", "privat-herrgård", "privat-palæ", "ιδιωτική-έπαυλη", "soukromé-panské-sídlo", "prywatna-rezydencja", "conac-privat", "private-mansion", "قصر-خاص", "私人宅邸", "プライベートマンション", "súkromná-usadlosť", "özel-konak"),
        "Property" to listOf("property", "propriété", "eigentum", "propiedad", "propriedade", "proprietà", "недвижимость", "eigendom", "egendom", "ejendom", "ιδιοκτησία", "pozemek", "własność", "proprietate", "property", "عقار", "房产", "物件", "nehnuteľnosť", "emlak"),
        "Semi-detachedHouse" to listOf("semi-detached-house", "maison-jumelée", "doppelhaushälfte", "casa-adosada", "casa-geminada", "casa-semi-indipendente", "двухквартирный-дом", "half-vrijstaand-huis", "kedjehus", "semi-adskilt-hus", "ημιανεξάρτητη-κατοικία", "částečně-samostatný-dům", "dom-w-zabudowie-bliźniaczej", "casă-semi-detaşată", "semi-detached-house", "منزل-شبه-منفصل", "半独立别墅", "準独立式の.家", "dom-spojený-jednou-stenou-s-druhým", "yarı-mistakil-ev"),
        "TerracedHouse" to listOf("terraced-house", "maison-mitoyenne", "reihenhaus", "casa-con-terraza", "casa-de-terraço", "casa-con-terrazzo", "дом-с-террасой", "huis-met-terras", "terrasshus", "hus-med-terrasse", "μεζονέτα", "řadový-dům", "dom-szeregowy", "casă-terasată", "terraced-house", "منزل-مع-تراس", "连栋房屋", "テラス付きの家", "dom-s-terasou", "sıralı-ev"),
        "ThatchedCottage" to listOf("thatched-cottage", "chaumière", "hütte-mit-strohdach", "choza", "casa-de-colmo", "capanno-con-tetto-di-paglia", "коттедж-с-соломенной-крышей", "vakantiehuisje-met-rieten-dak", "halmstuga", "stråtækt-hytte", "εξοχική-κατοικία", "došková-chalupa", "domek-z-dachem-pokrytym-strzechą", "cabană-cu-stuf", "thatched-cottage", "كوخ-مسقوف-بالقش", "茅屋", "茅葺", "chata-so-slamenou-strechou", "kamıştan-kulübe"),
        "TwinHouse" to listOf("twin-house", "maison-jumelle", "doppelhaus", "vivienda-unifamiliar", "casa-geminada", "casa-doppia", "дом-на-две-семьи", "twee-onder-een-kap", "parhus", "dobbelthus", "διπλοκατοικία", "dvojitý-dům", "dom-w-zabudowie-bliźniaczej", "casă-dublă", "twin-house", "توين-هاوس", "双联别墅", "ツインハウス", "dvojdom", "ikiz-ev"),
        "Villa" to listOf("villa", "villa", "villa", "villa", "villa", "villa", "вилла", "villa", "villa", "villa", "βίλα", "vila", "willa", "vilă", "villa", "فيلا", "别墅", "ヴィラ", "vila", "villa"),
        "Box" to listOf("box", "box", "box", "caja", "boxe", "box", "бокс", "doos", "låda", "boks", "κουτί", "krabice", "pudełko", "boxă", "box", "مقصورة", "箱式", "ボックス", "krabica", "kutu"),
        "ClosedBox" to listOf("closed-box", "box-de-garage-fermé", "geschlossene-box", "caja-cerrada", "boxe-fechada", "box-chiuso", "закрытый-бокс", "gesloten-doos", "stängd-låda", "lukket-boks", "κλειστό-κουτί", "uzavřená-krabice", "zamknięte-pudełko", "boxă-închisă", "closed-box", "مقصورة-مغلقة", "封闭式车位", "閉じたボックス", "zatvorená-krabica", "kapalı-kutu"),
        "CoveredParkingSpace" to listOf("covered-parking-space", "parking-couvert", "überdachter-parkplatz", "plaza-de-aparcamiento-cubierta", "espaço-de-estacionamento-coberto", "parcheggio-coperto", "крытое-парковочное-место", "overdekte-parkeerplaats", "carport", "overdækket-parkeringsområde", "σκεπαστή-θέση-στάθμευσης", "zastřešené-parkoviště", "zakryte-miejsce-parkingowe", "loc-de-parcare-acoperit", "covered-parking-space", "مكان-مُغطى-لوقوف-سيارات", "有遮挡的停车空间", "屋根付きの駐車スペース", "kryté-parkovacie-miesto", "kapalı-park-alanı"),
        "DoubleBox" to listOf("double-box", "double-box", "doppelbox", "doble-plaza", "garagem-individual-dupla", "box-doppio", "двойная-коробка", "dubbele-garage", "dubbelbox", "dobbeltbås", "διπλό-κουτί", "dvojitý-box", "podwójne-miejsce", "box-dublu", "double-box", "صندوق-مزدوج", "双箱式", "ダブルボックス", "dvojitý-box", "çift-bölme"),
        "DoubleGarage" to listOf("double-garage", "garage-double", "doppelgarage", "doble-garaje", "garagem-dupla", "garage-doppio", "двойной-гараж", "dubbele-garage", "dubbelgarage", "dobbeltgarage", "διπλό-γκαράζ", "dvojitá-garáž", "podwójny-garaż", "garaj-dublu", "double-garage", "مرآب-مزدوج", "双车库", "ダブルガレージ", "dvojgaráž", "çift-garaj"),
        "Garage" to listOf("garage", "garage", "garage", "garaje", "garagem", "garage", "гараж", "garage", "garage", "garage", "γκαράζ", "garáž", "garaż", "garaj", "garage", "مرآب", "车库", "ガレージ", "garáž", "garaj"),
        "InsideParkingSpace" to listOf("inside-parking-space", "parking-intérieur", "innenparkplatz", "plaza-de-aparcamiento-interior", "espaço-de-estacionamento-interior", "parcheggio-interno", "парковочное-место-внутри", "parkeerplaats-binnen", "parkeringsplats-inne", "indendørs-parkeringsområde", "εσωτερική-θέση-στάθμευσης", "vnitřní-parkoviště", "wewnętrzne-miejsce-parkingowe", "loc-de-parcare-interior", "inside-parking-space", "مكان-داخلي-لوقوف-سيارات", "室内停车空间", "屋内の駐車スペース", "priestor-na-vnútorné-parkovanie", "içeride-park-alanı"),
        "OpenedBox" to listOf("opened-box", "box-de-garage-ouvert", "offene-box", "caja-abierta", "boxe-aberta", "box-aperto", "открытый-бокс", "open-doos", "öppnad-låda", "åbnet-boks", "ανοικτό-κουτί", "otevřená-krabice", "otwarte-pudełko", "boxă-deschisă", "opened-box", "مقصورة-مفتوحة", "开放式车位", "開かれたボックス", "otvorená-krabica", "açık-kutu"),
        "OutsideParkingSpace" to listOf("outside-parking-space", "place-de-parc-extérieure", "außenparkplatz", "plaza-de-aparcamiento-exterior", "espaço-de-estacionamento-exterior", "parcheggio-esterno", "парковочное-место-снаружи", "parkeerplaats-buiten", "parkeringsplats-ute", "udendørs-parkeringsområde", "εξωτερική-θέση-στάθμευσης", "venkovní-parkoviště", "zewnętrzne-miejsce-parkingowe", "loc-de-parcare-în-aer-liber", "outside-parking-space", "مكان-خارجي-لوقوف-سيارات", "户外停车场", "屋外の駐車スペース", "priestor-na-vonkajšie-parkovanie", "dışarıda-park-alanı"),
        "ParkingPlace" to listOf("parking-place", "place-de-parc", "parkplatz", "plaza-de-aparcamiento", "lugar-de-estacionamento", "parcheggio", "место-стоянки-автомобилей", "parkeerplaats", "parkeringsplats", "parkeringsplads", "θέση-στάθμευσης", "parkovací-místo", "miejsce-parkingowe", "loc-de-parcare", "parking-place", "مكان-وقوف-السيارات", "停车空间", "駐車場", "parkovisko", "park-yeri"),
        "AgriculturalExploitation" to listOf("agricultural-exploitation", "exploitation-agricole", "landwirtschaftliche-nutzung", "explotación-agrícola", "exploração-agrícola", "sfruttamento-agricolo", "сельскохозяйственное-назначение", "landbouwkundige-exploitatie", "jordbruksutnyttjande", "landbrugsudnyttelse", "γεωργική-εκμετάλλευση", "zemědělské-využití", "eksploatacja-terenu-na-skutek-prowadzenia-działalności-gospodarczej", "exploatare-agricolă", "agricultural-exploitation", "استثمار-زراعي", "农业开发", "農業の開発", "poľnohospodárske-využitie", "tarımsal-kullanım"),
        "BuildingLand" to listOf("building-land", "terrain-à-bâtir", "bauland", "suelo-edificable", "terreno-para-construção", "terreno-edificabile", "земля-под-застройку", "bouwland", "byggnadsmark", "byggegrund", "οικοδομήσιμη-γη", "stavební-pozemek", "teren-budowlany", "teren-pentru-construcții", "building-land", "أرض-مباني", "建筑用地", "ビルの土地", "stavebný-pozemok", "yapı-arazisi"),
        "EquippedLand" to listOf("equipped-land", "terrain-équipé", "eingerichtetes-grundstück", "terreno-equipado", "terreno-equipado", "terreno-attrezzato", "обустроенная-земля", "ingericht-land", "utrustad-mark", "anlægsgrund", "εξοπλισμένη-γη", "vybavená-půda", "teren-zabudowany", "teren-echipat", "equipped-land", "أرض-مجهزة", "配备齐全的地", "付いている土地", "vybavená-pôda", "donatılı-arazi"),
        "Forest" to listOf("forest", "forêt", "wald", "bosque", "floresta", "foresta", "лес", "bos", "skog", "skov", "δάσος", "les", "las", "pădure", "forest", "الغابة", "森林", "森", "les", "orman"),
        "HighMountainPasture" to listOf("high-mountain-pasture", "haute-montagne", "weideland-im-hochgebirge", "pasto-de-alta-montaña", "pastagem-de-alta-montanha", "pascolo-di-alta-montagna", "горное-пастбище", "hoog-weideland", "hög-bergsmark", "højtliggende-græsgange", "υψηλός-ορεινός-βοσκότοπος", "vysokohorská-pastvina", "pastwisko-na-wysokogórskiej-hali", "păşune-alpină", "high-mountain-pasture", "مراعي-جبلية-مرتفعة", "高山牧场", "高山の牧草地", "vysokohorská-pastvina", "yüksek-dağda-mera"),
        "IndustrialCommercialPlot" to listOf("industrial-commercial-plot", "surface-commerciale", "industrie-gewerbegrundstück", "solar-comercial-industrial", "lote-industrial-comercial", "appezzamento-industriale-commerciale", "промышленный-коммерческий-участок", "industrieel-commercieel-perceel", "industriell-kommersiell-tomt", "industri-erhvervsgrund", "βιομηχανικό-εμπορικό-οικόπεδο", "průmyslový-obchodní-pozemek", "działka-pod-działalność-przemysłową-handlową", "schiță-industrială-comercială", "industrial-commercial-plot", "قطعة-أرض-صناعية-تجارية", "工业-商业用地", "産業用-商業用の区画", "priemyselný-komerčný-pozemok", "endüstriyel-ticari-arsa"),
        "Mountain" to listOf("mountain", "montagne", "gebirge", "montaña", "montanha", "montagna", "гора", "berg", "berg", "bjerge", "βουνό", "hora", "góra", "munte", "mountain", "جبل", "山", "山", "hory", "dağ"),
        "Plot" to listOf("plot", "terrain", "grundstück", "solar", "lote", "appezzamento", "участок", "perceel", "tomt", "grund", "οικόπεδο", "pozemek", "działka", "schiță", "plot", "قطعة", "地块", "区画", "pozemok", "arsa"),
        "PlotOfLand" to listOf("plot-of-land", "terrain", "grundstück", "parcela", "lote-de-terreno", "appezzamento-di-terra", "земельный-участок", "stuk-grond", "tomt", "byggegrund", "οικόπεδο", "pozemek", "działka", "teren", "plot-of-land", "قطعة-أرض", "地块", "1区画の土地", "pozemok", "parsel-arazi"),
        "Vineyeard" to listOf("vineyeard", "vignoble", "weinberg", "viñedo", "vinha", "vigneto", "виноградник", "wijngaard", "vingård", "vingård", "αμπέλι", "vinice", "winnica", "vie", "vineyeard", "حقل-عنب", "葡萄园", "ブドウ園", "vinohrad", "üzüm-bağı"),
        "Dependent" to listOf("dependent", "chambre-dépendante", "abhängig", "dependiente", "dependente-s", "dipendenza", "подведомственное", "afhankelijk", "beroende", "afhængig", "εξαρτώμενο", "závisející", "zależne", "dependent", "dependent", "تابع", "从属", "独立していない", "závislý", "bağlı"),
        "Independent" to listOf("independent", "chambre-indépendante", "unabhängig", "independiente", "independente-s", "indipendente", "независимое", "onafhankelijk", "oberoende", "uafhængig", "ανεξάρτητο", "nezávislý", "niezależne", "independent", "independent", "مستقل", "独立", "独立した", "nezávislý", "bağımsız"),
        "Room" to listOf("room", "chambre", "zimmer", "habitación", "quarto", "stanza", "комната", "kamer", "rum", "værelse", "δωμάτιο", "pokoj", "pokój", "cameră", "room", "غرفة", "房间", "部屋", "izba", "oda"),
        "Roommate" to listOf("roommate", "collocation", "mitbewohner", "compañero-de-cuarto", "companheiro-de-quarto", "coinquilino", "соквартирант", "kamergenoot", "rumskamrat", "værelseskammerat", "συγκάτοικος", "spolubydlící", "współlokator", "coleg-de-cameră", "roommate", "شريك-الغرفة", "室友", "ルームメイト", "spolubývajúci", "oda-arkadaşı"),
    )

    // Keyword-slug tables: feature, sort, room and location slug maps, each keyed by an English
    // label and listing its localized slugs.
    private val FEATURE_SLUGS: Map<String, List<String>> =
        mapOf(
            "GardenAndGarage" to
                listOf(
                    "with-garden-and-garage",
                    "مع-حديقة-وجراج",
                    "se-zahradou-a-garazi",
                    "med-have-og-garage",
                    "mit-garten-und-garage",
                    "με-κήπο-και-γκαράζ",
                    "con-jardin-y-garaje",
                    "avec-jardin-et-garage",
                    "s-vrtom-i-garazom",
                    "con-giardino-e-garage",
                    "庭-と-ガレージ-付き",
                    "met-tuin-en-garage",
                    "z-ogrodem-i-garazem",
                    "com-jardim-e-garagem",
                    "cu-gradina-si-garaj",
                    "с-садом-и-гаражом",
                    "so-zahradou-a-garazou",
                    "med-tradgard-och-garage",
                    "bahceli-ve-garajli",
                    "带花园和车库",
                ),
            "CheaperThan100k" to
                listOf(
                    "cheaper-than-100000",
                    "أرخص-من-100000",
                    "levnejsi-nez-100000",
                    "billigere-end-100000",
                    "gunstiger-als-100000",
                    "φθηνότερο-από-100000",
                    "mas-baratos-que-100000",
                    "moins-de-100-000",
                    "jeftinije-od-100000",
                    "meno-di-100000",
                    "100000-よりも-安い",
                    "goedkoper-dan-100000",
                    "taniej-niz-100000",
                    "menos-de-100000",
                    "mai-ieftin-de-100000",
                    "дешевле-чем-100000",
                    "lacnejsie-ako-100-000",
                    "billigare-an-100000",
                    "100000-den-daha-ucuz",
                    "低于-100000",
                ),
        )

    /**
     * Sort-order slugs keyed by camelCase sort names (biggestPriceDrops, biggestPriceIncreases,
     * updateDate, priceAsc), unlike the capitalised keys of the other tables. Each list holds 20
     * slugs. The Arabic entries separate words with spaces rather than hyphens, so an exact
     * comparison only matches input that carries those spaces. Because the map is keyed by sort
     * name, finding the sort for a slug needs a scan over the values. For example, prix-croissant
     * is found under priceAsc and plus-recents under updateDate. No slug is listed under two keys,
     * so the scan order cannot change which key is found. There is no key for descending price.
     */
    private val SORT_SLUGS: Map<String, List<String>> =
        mapOf(
            "biggestPriceDrops" to
                listOf(
                    "biggest-price-drops",
                    "أكبر انخفاضات في الأسعار",
                    "největší-poklesy-cen",
                    "største-prisnedslag",
                    "größte-preis-senkungen",
                    "μεγαλύτερες-μειώσεις-τιμών",
                    "mayores-caídas-de-precios",
                    "plus-grandes-baisses-de-prix",
                    "najveća-sniženja",
                    "maggiori-diminuzioni-prezzo",
                    "最大の-価格の-減少",
                    "grootste-prijsdalingen",
                    "największe-spadki-cen",
                    "maiores-descidas-preco",
                    "cele-mai-mari-scăderi-de-preț",
                    "самые-большие-падения-цен",
                    "najväčšie-poklesy-cien",
                    "storsta-prissankningar",
                    "en-büyük-fiyat-düşüşleri",
                    "价格跌幅最大",
                ),
            "biggestPriceIncreases" to
                listOf(
                    "biggest-price-increases",
                    "أكبر زيادات في الأسعار",
                    "největší-zvýšení-cen",
                    "største-prisstigninger",
                    "größte-preis-erhöhungen",
                    "μεγαλύτερες-αυξήσεις-τιμών",
                    "mayores-subidas-de-precios",
                    "plus-grandes-hausses-de-prix",
                    "najveća-poskupljenja",
                    "maggiori-aumenti-prezzo",
                    "最大の-価格の-上昇",
                    "grootste-prijsstijgingen",
                    "największe-wzrosty-cen",
                    "maiores-subidas-preco",
                    "cele-mai-mari-creșteri-de-preț",
                    "самый-большой-рост-цен",
                    "najväčšie-nárasty-cien",
                    "storsta-prishojningar",
                    "en-büyük-fiyat-artışları",
                    "价格涨幅最大",
                ),
            "updateDate" to
                listOf(
                    "most-recent",
                    "الأكثر-حداثة",
                    "nejnovejsi",
                    "seneste",
                    "neueste",
                    "πιο-πρόσφατο",
                    "mas-reciente",
                    "plus-recents",
                    "najnovije",
                    "piu-recente",
                    "最も-最近",
                    "meest-recent",
                    "najnowsze",
                    "mais-recentes",
                    "cele-mai-recente",
                    "последние-добавленные",
                    "najnovsie",
                    "senaste",
                    "en-son",
                    "最新的",
                ),
            "priceAsc" to
                listOf(
                    "price-low-to-high",
                    "السعر-من-الأرخص-للأغلى",
                    "cena-od-nizke-po-vysokou",
                    "pris-lav-til-hoj",
                    "preis-aufsteigend",
                    "τιμή-χαμηλή-προς-υψηλή",
                    "precio-de-mas-bajo-a-mas-alto",
                    "prix-croissant",
                    "cijena-od-niske-prema-visokoj",
                    "prezzo-da-basso-ad-alto",
                    "価格の-安い-順",
                    "prijs-laag-naar-hoog",
                    "wedlug-ceny-od-najnizszej-do-najwyzszej",
                    "preco-ascendente",
                    "pret-crescator",
                    "цена-от-самой-низкой-по-возрастающей",
                    "cena-od-najnizsej-po-najvyssiu",
                    "pris-lagt-till-hogt",
                    "fiyat-dusukten-yuksege",
                    "按价格从低到高排序",
                ),
        )

    /**
     * Room words grouped under rooms, bedrooms and studio, with singular and plural forms side by
     * side. Several entries repeat within one list: zimmer, комнат, camere and غرفة twice each,
     * and pokoje three times. Repeats leave contains unchanged but make size larger than the
     * number of distinct words. Some words also appear in other tables with another meaning.
     * Quarto is a bedrooms word here but a RoomType slug in typeKeywords, and atelier is a studio
     * word here but a Workshop slug in keywordsByType. Which meaning a segment gets therefore
     * depends on which table is checked first.
     */
    private val ROOM_SLUGS: Map<String, List<String>> =
        mapOf(
            "rooms" to
                listOf(
                    "room", "rooms", "piece", "pieces", "zimmer", "zimmer", "habitación",
                    "habitaciones", "sala", "salas", "stanza", "stanze", "комната",
                    "комнаты", "комнат",
                    "комнат", "kamer", "kamers", "rum", "rum", "værelse", "værelser",
                    "δωμάτιο", "δωμάτια", "místnost",
                    "místnosti", "místností", "pokój", "pokoje", "pokoje", "pokoje", "cameră",
                    "camere", "camere", "room", "rooms", "غرفة",
                    "من-الغرف", "غرف", "غرفة",
                    "من-الغرف", "房间", "部屋", "izba", "izby", "izieb",
                    "oda", "odalar",
                ),
            "bedrooms" to
                listOf(
                    "bedroom", "bedrooms", "chambre", "chambres", "schlafzimmer",
                    "schlafzimmer", "dormitorio", "dormitorios", "quarto", "quartos", "camera-da-letto", "camere-da-letto",
                    "спальня", "спальни",
                    "спален", "спален", "slaapkamer", "slaapkamers",
                    "sovrum", "sovrum", "soveværelse", "soveværelser",
                    "υπνοδωμάτιο",
                    "υπνοδωμάτια", "ložnice", "ložnice",
                    "ložnice", "sypialnia", "sypialni", "sypialni", "sypialnie", "dormitor", "dormitoare", "dormitoare",
                    "غرفة-نوم", "غرف-نوم",
                    "غرف-نوم", "غرفة-نوم",
                    "غرفة-نوم", "卧室", "寝室", "spálne", "spálne",
                    "spální", "yatak-odası", "yatak-odası",
                ),
            "studio" to
                listOf(
                    "studio", "studio-apartment", "studio", "estudio", "estúdio",
                    "studio", "monolocale", "студия", "studio-appartement", "studio",
                    "enrumslägenhet", "atelier", "etværelses-lejlighed",
                    "στούντιο", "studio", "garsoniéra", "studio",
                    "mieszkanie-typu-studio", "studio", "apartament-studio", "studio", "studio-apartment",
                    "ستوديو", "شقة-ستوديو",
                    "工作室", "单室套", "スタジオ",
                    "タジオのアパート", "štúdio",
                    "štúdiový-apartmán", "stüdyo", "stüdyo-daire",
                ),
        )

    /**
     * Proximity slugs for a beach, the town centre or the sea, 20 per key. The key Sea also names
     * an entry in viewKeywords, but the two lists share no slug: that one holds sea-view style
     * words and this one holds near-sea style words. The same key string therefore stands for two
     * different filters depending on the table it comes from. Some Arabic entries mix a space with
     * hyphens in one phrase, and an exact match must reproduce that spelling. blizko-plaze appears
     * twice under Beach and blizko-centra-mesta twice under TownCentre, which inflates size but
     * not contains.
     */
    private val LOCATION_SLUGS: Map<String, List<String>> =
        mapOf(
            "Beach" to
                listOf(
                    "near-beach",
                    "proche-de-la-plage",
                    "in-strandnaehe",
                    "cerca-de-la-playa",
                    "perto-da-praia",
                    "vicino-spiaggia",
                    "рядом-с-пляжем",
                    "dichtbij-strand",
                    "nara-stranden",
                    "naer-strand",
                    "κοντά-σε-παραλία",
                    "blizko-plaze",
                    "blisko-plazy",
                    "langa-plaja",
                    "blizu-plaze",
                    "بالقرب-من الشاطئ",
                    "靠近海滩",
                    "ビーチの-近く",
                    "blizko-plaze",
                    "plaj-yakini",
                ),
            "TownCentre" to
                listOf(
                    "near-city-center",
                    "proche-du-centre-ville",
                    "naehe-stadtzentrum",
                    "cerca-del-centro-de-la-ciudad",
                    "perto-do-centro",
                    "vicino-centro-citta",
                    "рядом-с-центром",
                    "dichtbij-stadscentrum",
                    "nara-centrum",
                    "naer-bymidte",
                    "κοντά-στο-κέντρο-της-πόλης",
                    "blizko-centra-mesta",
                    "blisko-centrum-miasta",
                    "langa-centrul-orasului",
                    "blizu-centra-grada",
                    "بالقرب-من-وسط المدينة",
                    "靠近市中心",
                    "市内-中心部に-近い",
                    "blizko-centra-mesta",
                    "sehir-merkezine-yakin",
                ),
            "Sea" to
                listOf(
                    "near-sea",
                    "proche-de-la-mer",
                    "in-seenaehe",
                    "cerca-del-mar",
                    "perto-do-mar",
                    "vicino-mare",
                    "рядом-с-морем",
                    "dichtbij-zee",
                    "nara-havet",
                    "naer-havet",
                    "κοντά-στη-θάλασσα",
                    "blizko-more",
                    "blisko-morza",
                    "langa-mare",
                    "blizu-mora",
                    "بالقرب من-البحر",
                    "靠近海边",
                    "海の-近く",
                    "pri-mori",
                    "denize-yakin",
                ),
        )


    /**
     * Keys are whole lists of types, and List equality is ordered. A lookup with
     * listOf(ApartmentType, HouseType) finds the apartment-house slugs, but the
     * same two types in reverse order finds nothing. mapOf keeps insertion order, so iteration
     * meets the all-types entry first, then the combined apartment-house entry, then the
     * single-type entries. Some slugs repeat inside one list ("villa", "flat", "parking",
     * "comercial"). That does not change a contains check, but it does inflate size. Some slugs
     * are listed in both lower case and capitalised form ("διαμέρισμα" and "Διαμέρισμα").
     */
    val typeKeywords: Map<List<PropertyType>, List<String>> = mapOf(
        listOf(
            PropertyType.ApartmentType, PropertyType.HouseType,
            PropertyType.RoomType, PropertyType.BuildingType,
            PropertyType.PlotOfLandType, PropertyType.ParkingPlaceType,
            PropertyType.CommercialGroundType
        ) to listOf(
            "property","all-properties","immobilier","immobilien","propiedades","propriedades",
            "proprieta","nedvizhimost","недвижимость","eigendom","bostad",
            "bolig","ακίνητα","nemovitosti","nieruchomosci","imobiliara",
            "nekretnine","كافة-الخصائص","全部地产","すべての物件",
            "všetky-nehnuteľnosti","tüm-oda-türleri"
        ),
        listOf(
            PropertyType.ApartmentType, PropertyType.HouseType
        ) to listOf(
            "apartment-house","appartement-maison","wohnung-haus","appartamento-casa","piso-casa",
            "квартир-домов","lagenhet-hus","διαμέρισμα-σπίτι","بيت-شقة","stan-kuca",
            "apartamento-casas","lejlighed-villa","appartement-huis","apartament-casa",
            "apartament-dom","apartmán-dům","アパート-住宅","byt-dom","düz-ev"
        ),
        listOf(
            PropertyType.ApartmentType
        ) to listOf(
            "flat","apartment","appartement","公寓","wohnung","appartamento","piso",
            "apartamentos","квартир","kvartiry","квартира","lagenhet","lägenhet",
            "διαμέρισμα","Διαμέρισμα","شقة","stan","apartamento","lejlighed",
            "appartement","flat","apartament","apartmán","アパート","マンション",
            "byt","apartman","düz"
        ),
        listOf(
            PropertyType.HouseType
        ) to listOf(
            "house","villa","maison","房屋","haus","casa","case","villa","casa",
            "домов","doma","дом","hus","σπίτι","katoikies","μονοκατοικία","بيت",
            "kuca","casas","moradia","villa","hus","huis","casa","casă",
            "dom","dům","住宅","家","dom","ev"
        ),
        listOf(
            PropertyType.BuildingType
        ) to listOf(
            "building","immeuble","建造","gebaeude","edificio","здание","zdanie",
            "byggnad","κτίριο","مبنى","zgrada","edificio","bygning","gebouw",
            "clădire","budynek","budova","ビルディング","ビル","budova","bina"
        ),
        listOf(
            PropertyType.PlotOfLandType
        ) to listOf(
            "land-plot","terrain","地块","grundstueck","terreno","земельный-участок",
            "uchastok","tomt","αγροτεμάχιο","قطعة-أرض","zemljište","grund",
            "kavel","lot-de-teren","działka","parcela","土地","小区画","krajina","arazi"
        ),
        listOf(
            PropertyType.ParkingPlaceType
        ) to listOf(
            "parking","parking","停車處","parkplatz","parcheggio","estacionamiento",
            "парковка","паркинг","parking","parkeringsplats","χώρος-στάθμευσης",
            "مكان-وقوف-السيارات","parkirališno-mjesto","lugar-de-parking",
            "parkeringsplads","parkeerplaats","loc-de-parcare",
            "miejsce-parkingowe","parkoviště","駐車場","parkovisko","park-alanı"
        ),
        listOf(
            PropertyType.CommercialGroundType
        ) to listOf(
            "commercial","office","commercial","local-commercial","bureau",
            "商业","buro","gewerbe","gewerbeobjekt","locale-commerciale","notizi",
            "commerciale","comercial","oficina","коммерция","коммерческой",
            "kommercheskoy","kommercheskoynedvizhimosti","коммерческая-недвижимость",
            "kommersiellt","επαγγελματικοί-χώροι","gis","εμπορικός-χώρος",
            "العقارات التجارية","poslovni-prostori","negocios","comercial",
            "komerciel","erhverv","commercieel","comercial","komercyjny",
            "komerční","商用","obchodne","ticari"
        ),
        listOf(
            PropertyType.RoomType
        ) to listOf(
            "room","chambre","房间","raum","camera","cuarto","комната","komnata",
            "rum","δωμάτιο","quarto","غرفة","soba","værelse","kamer","cameră",
            "pokój","pokoj","部屋","izba","oda"
        ),
        // Boats have no dedicated type and are matched as PropertyType.Other
        listOf(
            PropertyType.Other("Boat")
        ) to listOf(
            "boat","bateau","船","boot","barca","barco","лодка","катамаран","båt",
            "σκάφος","قارب","čamac","barco","båd","boot","barcă","łódź","loď",
            "ボート","loď","bot"
        )
    )

    /**
     * Built with the same buyKeywords + rentKeywords expression as allKeywords, giving an equal
     * but separate 42-entry list. Buy words sit at indexes 0 to 20 and rent words at 21 to 41. As
     * a stored val it is evaluated once during object initialization, so it has to stay after both
     * source lists. Its contents are transaction words only, not feature slugs; the feature slug
     * tables are featureSlugKeywords and featureKeywords.
     */
    val altFeatureKeywords: List<String> = buyKeywords + rentKeywords

    /**
     * A getter with no backing field: each read returns the very same rentKeywords instance, with
     * no copy, typed as a read-only List. extraKeywords returns that instance too, so the two
     * properties always agree, and editing rentKeywords changes what both return. Because callers
     * only see List, they cannot add or remove entries through this reference without a cast.
     */
    val rentKeywordList: List<String>
        get() = rentKeywords

    /**
     * Returns keywordsByType, the map from a property type name (Apartment, Villa, Garage and the
     * rest) to its localized slugs. Many lists repeat a word; Bar lists bar fifteen times among
     * its 20 entries. Several slugs are shared between keys: σοφίτα and pod sit under Attic,
     * Garret and Loft, reihenhaus under AdjacentHouse and TerracedHouse, and ferme under Farm and
     * Farmhouse. mapOf keeps insertion order, so a scan that stops at the first list containing
     * σοφίτα reaches Attic, never Garret or Loft. Reordering entries can therefore change the
     * label such a scan picks.
     */
    val secondaryKeywords: Map<String, List<String>>
        get() = keywordsByType

    /**
     * Returns FEATURE_SLUGS, the combined filters GardenAndGarage and CheaperThan100k, with 20
     * slugs each. The price slugs write the amount in different forms; moins-de-100-000 and
     * lacnejsie-ako-100-000 include separators. An exact string match must therefore keep each
     * spelling as listed rather than parse a number. specialFilterKeywords returns this same
     * instance. The table is distinct from featureKeywords, whose keys name single features.
     * with-garden is in that table and with-garden-and-garage is in this one, so a prefix or
     * substring test on with-garden would hit both tables.
     */
    val featureSlugKeywords: Map<String, List<String>>
        get() = FEATURE_SLUGS

    /**
     * Returns SORT_SLUGS, the same instance as sortKeywords. Its keys are therefore
     * biggestPriceDrops, biggestPriceIncreases, updateDate and priceAsc, not region names. Like
     * every getter here it has no backing field, so each read is just a field access on the object
     * and hands back the shared map.
     */
    val regionalKeywords: Map<String, List<String>>
        get() = SORT_SLUGS

    /**
     * Returns ROOM_SLUGS, keyed by rooms, bedrooms and studio. It is the same map instance as
     * roomCountKeywords, so the two names are interchangeable and always agree.
     */
    val categoryKeywords: Map<String, List<String>>
        get() = ROOM_SLUGS

    // ── Project keywords ──────────────────────────────────────────────────
    val projectKeywords = listOf(
        "المشروعات",
        "programmes-neufs",
        "projects",
        "项目",
        "projekte",
        "progetti",
        "proyectos",
        "проекты",
        "projekty",
        "projekt",
        "έργα",
        "projekti",
        "projetos",
        "projekter",
        "projecten",
        "proiecte",
        "projekty",
        "projekty",
        "プロジェクト",
        "projeler",
    )

    // ── Luxury tag keywords ───────────────────────────────────────────────
    val luxuryKeywords = listOf(
        "رفاهية",
        "luxe",
        "luxury",
        "豪华",
        "luxus",
        "lusso",
        "lujo",
        "премиум-класс",
        "луксуз",
        "lyx",
        "πολυτελή",
        "luxury",
        "luxo",
        "luksus",
        "luxe",
        "luxos",
        "luksus",
        "luxus",
        "贅沢",
        "luks",
    )

    // ── Feature tag shared keywords (cross-lingual URL slugs) ─────────────
    val featureKeywords: Map<String, List<String>> = mapOf(
        "Lift" to listOf(
            "with-lift",
            "avec-ascenseur",
            "mit-fahrstuhl",
            "con-ascensor",
            "com-elevador",
            "con-ascensore",
            "с-лифтом",
            "met-lift",
            "med-hiss",
            "med-lift",
            "με-ανελκυστήρα",
            "s-vytahem",
            "z-winda",
            "cu-lift",
            "s-dizalom",
            "مع-مصعد",
            "有电梯",
            "リフト-付き",
            "s-vytahom",
            "asansorlu",
        ),
        "Terrace" to listOf(
            "with-terrace",
            "avec-terrasse",
            "mit-terrasse",
            "con-terraza",
            "com-terraco",
            "con-terrazzo",
            "с-террасой",
            "met-terras",
            "med-terrass",
            "med-terrasse",
            "με-βεράντα",
            "s-terasou",
            "z-tarasem",
            "cu-terasa",
            "s-terasom",
            "مع-شرفة",
            "带露台",
            "テラス-付き",
            "s-terasou",
            "terasli",
        ),
        "Garden" to listOf(
            "with-garden",
            "avec-jardin",
            "mit-garten",
            "con-jardin",
            "com-jardim",
            "con-giardino",
            "с-садом",
            "met-tuin",
            "med-tradgard",
            "med-have",
            "με-κήπο",
            "se-zahradou",
            "z-ogrodem",
            "cu-gradina",
            "s-vrtom",
            "مع-حديقة",
            "带花园",
            "庭-付き",
            "so-zahradou",
            "bahceli",
        ),
        "Garage" to listOf(
            "with-garage",
            "avec-garage",
            "mit-garage",
            "con-garaje",
            "com-garagem",
            "con-garage",
            "рядом-с-гаражом",
            "met-garage",
            "med-garage",
            "med-garage",
            "με-γκαράζ",
            "s-garazi",
            "z-garazem",
            "cu-garaj",
            "s-garazom",
            "مع-مرآب",
            "带车库",
            "ガレージ-付き",
            "s-garazou",
            "garajli",
        ),
        "Furnished" to listOf(
            "furnished",
            "meublees",
            "moblierte",
            "amuebladas",
            "ammobiliati",
            "mobiladas",
            "с-мебелью",
            "gemeubileerd",
            "moblerad",
            "mobleret",
            "epiplwmeno",
            "zarizeno",
            "umeblowany",
            "mobilat",
            "mfrwshh",
            "带家具",
            "家具付き",
            "zariadeny",
            "esyali",
        ),
    )

    // The names the deep-link parser reads.
    val allPropertyKeywords: List<String>
        get() = allKeywords
    /**
     * Returns rentKeywords itself, the same 21-entry instance as rentKeywordList. Unlike
     * allPropertyKeywords, it holds no buy words. A segment such as kaufen is therefore found in
     * allPropertyKeywords but not here, while mieten is found in both.
     */
    val extraKeywords: List<String>
        get() = rentKeywords
    /**
     * Returns ROOM_SLUGS, the same instance as categoryKeywords. As a worked case, a segment
     * chambres or chambre is found under bedrooms here. The same word chambre is also a RoomType
     * slug in typeKeywords and a Room slug in keywordsByType. The French word thus maps to a
     * bedroom or to a room depending on the table consulted. The lists hold words only, with no
     * digits.
     */
    val roomCountKeywords: Map<String, List<String>>
        get() = ROOM_SLUGS
    /**
     * Returns SORT_SLUGS, the same instance as regionalKeywords. For example, preis-aufsteigend
     * maps to priceAsc and neueste to updateDate. Each of the four keys has exactly 20 slugs, and
     * none is shared between keys.
     */
    val sortKeywords: Map<String, List<String>>
        get() = SORT_SLUGS
    /**
     * Returns FEATURE_SLUGS, the same instance as featureSlugKeywords. For example,
     * avec-jardin-et-garage is found under GardenAndGarage, and meno-di-100000 under
     * CheaperThan100k.
     */
    val specialFilterKeywords: Map<String, List<String>>
        get() = FEATURE_SLUGS
    /**
     * Returns featureKeywords, which is already public, so both names reach one map. Lift,
     * Terrace, Garden and Garage hold 20 slugs each; Furnished holds 19. s-terasou repeats under
     * Terrace and med-garage repeats under Garage, which inflates size but not contains. The keys
     * Garden and Garage also occur inside the combined key GardenAndGarage of FEATURE_SLUGS. A
     * check on a key name by substring rather than by equality would therefore match both tables.
     */
    val amenityKeywords: Map<String, List<String>>
        get() = featureKeywords
}
