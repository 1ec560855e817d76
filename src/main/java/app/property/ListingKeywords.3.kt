package app.property

// Keyword-slug tables: feature, sort, room and location slug maps, each keyed by an English
// label and listing its localized slugs.
object ListingKeywords {
    /**
     * Each key lists exactly twenty slugs, one per language, in a fixed order that starts with
     * English. A new language must be added at the same index in every list of this table and of
     * SORT_SLUGS. The amount in "CheaperThan100k" is literal text, not a parameter, and it is not
     * written the same way everywhere: most slugs use "100000", but the French and Slovak ones use
     * "100-000". Code that reads the number back out of a slug cannot rely on one digit pattern.
     */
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
     * Keys are camelCase while FEATURE_SLUGS and LOCATION_SLUGS use PascalCase. Map lookup is
     * case-sensitive, so "updatedate" or "UpdateDate" finds nothing. Every key holds twenty slugs
     * in the same language order as FEATURE_SLUGS, so the same index gives the same language in
     * both tables. These slugs are not folded to ASCII: "größte-preis-senkungen" keeps its umlaut
     * while "gunstiger-als-100000" drops it. Any comparison must use the exact stored form.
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
     * Unlike the other tables, position here carries no language: entries repeat ("zimmer", "rum",
     * "studio" several times) and the three lists differ in length, so these lists are only sets
     * of words to recognise. A match must compare whole slugs. Substring or prefix tests would
     * pick the wrong key: "room" lies inside "bedroom", "camere" begins "camere-da-letto", and
     * "غرفة" begins "غرفة-نوم". Because mapOf keeps declaration order, a scan that stops at the
     * first hit checks "rooms" before "bedrooms".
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
     * The twenty slugs per key follow a different language order from FEATURE_SLUGS and
     * SORT_SLUGS: French is second here but eighth there. Never reuse an index taken from one of
     * those tables to pick a slug from this one. Within this table all three keys share one order,
     * so a single index stays consistent across "Beach", "TownCentre" and "Sea".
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
}
