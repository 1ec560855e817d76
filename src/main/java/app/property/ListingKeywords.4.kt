package app.property

import com.solsaria.model.entity.PropertyType

/**
 * Singleton holding URL-slug keyword tables in many languages. Everything is built once, on first
 * access to the object, and exposed through read-only List and Map types.
 */
object ListingKeywords {

    /**
     * Keys are whole lists of types, and List equality is ordered. A lookup with
     * listOf(ApartmentType.instance, HouseType.instance) finds the apartment-house slugs, but the
     * same two types in reverse order finds nothing. mapOf keeps insertion order, so iteration
     * meets the all-types entry first, then the combined apartment-house entry, then the
     * single-type entries. Some slugs repeat inside one list ("villa", "flat", "parking",
     * "comercial"). That does not change a contains check, but it does inflate size. Some slugs
     * are listed in both lower case and capitalised form ("διαμέρισμα" and "Διαμέρισμα").
     */
    val typeKeywords: Map<List<PropertyType>, List<String>> = mapOf(
        listOf(
            PropertyType.ApartmentType.instance, PropertyType.HouseType.instance,
            PropertyType.RoomType.instance, PropertyType.BuildingType.instance,
            PropertyType.PlotOfLandType.instance, PropertyType.ParkingPlaceType.instance,
            PropertyType.CommercialGroundType.instance
        ) to listOf(
            "property","all-properties","immobilier","immobilien","propiedades","propriedades",
            "proprieta","nedvizhimost","недвижимость","eigendom","bostad",
            "bolig","ακίνητα","nemovitosti","nieruchomosci","imobiliara",
            "nekretnine","كافة-الخصائص","全部地产","すべての物件",
            "všetky-nehnuteľnosti","tüm-oda-türleri"
        ),
        listOf(
            PropertyType.ApartmentType.instance, PropertyType.HouseType.instance
        ) to listOf(
            "apartment-house","appartement-maison","wohnung-haus","appartamento-casa","piso-casa",
            "квартир-домов","lagenhet-hus","διαμέρισμα-σπίτι","بيت-شقة","stan-kuca",
            "apartamento-casas","lejlighed-villa","appartement-huis","apartament-casa",
            "apartament-dom","apartmán-dům","アパート-住宅","byt-dom","düz-ev"
        ),
        listOf(
            PropertyType.ApartmentType.instance
        ) to listOf(
            "flat","apartment","appartement","公寓","wohnung","appartamento","piso",
            "apartamentos","квартир","kvartiry","квартира","lagenhet","lägenhet",
            "διαμέρισμα","Διαμέρισμα","شقة","stan","apartamento","lejlighed",
            "appartement","flat","apartament","apartmán","アパート","マンション",
            "byt","apartman","düz"
        ),
        listOf(
            PropertyType.HouseType.instance
        ) to listOf(
            "house","villa","maison","房屋","haus","casa","case","villa","casa",
            "домов","doma","дом","hus","σπίτι","katoikies","μονοκατοικία","بيت",
            "kuca","casas","moradia","villa","hus","huis","casa","casă",
            "dom","dům","住宅","家","dom","ev"
        ),
        listOf(
            PropertyType.BuildingType.instance
        ) to listOf(
            "building","immeuble","建造","gebaeude","edificio","здание","zdanie",
            "byggnad","κτίριο","مبنى","zgrada","edificio","bygning","gebouw",
            "clădire","budynek","budova","ビルディング","ビル","budova","bina"
        ),
        listOf(
            PropertyType.PlotOfLandType.instance
        ) to listOf(
            "land-plot","terrain","地块","grundstueck","terreno","земельный-участок",
            "uchastok","tomt","αγροτεμάχιο","قطعة-أرض","zemljište","grund",
            "kavel","lot-de-teren","działka","parcela","土地","小区画","krajina","arazi"
        ),
        listOf(
            PropertyType.ParkingPlaceType.instance
        ) to listOf(
            "parking","parking","停車處","parkplatz","parcheggio","estacionamiento",
            "парковка","паркинг","parking","parkeringsplats","χώρος-στάθμευσης",
            "مكان-وقوف-السيارات","parkirališno-mjesto","lugar-de-parking",
            "parkeringsplads","parkeerplaats","loc-de-parcare",
            "miejsce-parkingowe","parkoviště","駐車場","parkovisko","park-alanı"
        ),
        listOf(
            PropertyType.CommercialGroundType.instance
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
            PropertyType.RoomType.instance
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
     * Unlike the getters below, this is evaluated once while the object initializes, and object
     * properties initialize in declaration order. Both buyKeywords and rentKeywords must already
     * hold their values when this line runs. The result is a new list with every buy entry before
     * every rent entry.
     */
    val altFeatureKeywords: List<String> = buyKeywords + rentKeywords

    /**
     * A custom getter stores no field of its own. Each access returns whatever rentKeywords holds
     * at that moment.
     */
    val rentKeywordList: List<String>
        get() = rentKeywords

    /**
     * Each access reads keywordsByType again and returns that map instance under this name,
     * without copying it.
     */
    val secondaryKeywords: Map<String, List<String>>
        get() = keywordsByType

    /**
     * Each access reads featureSlugs again and returns that map instance under this name, without
     * copying it.
     */
    val featureSlugKeywords: Map<String, List<String>>
        get() = featureSlugs

    /**
     * This returns sortSlugs, not a table named after regions. Callers get that map instance
     * directly.
     */
    val regionalKeywords: Map<String, List<String>>
        get() = sortSlugs

    /**
     * This returns roomSlugs under this name. The map instance is handed out directly, without
     * copying it.
     */
    val categoryKeywords: Map<String, List<String>>
        get() = roomSlugs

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
}
