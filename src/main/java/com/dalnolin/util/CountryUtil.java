/*
 * Keeps two lists of places as JSON text built from concatenated string literals; nothing here
 * parses them. Each country object has name, dialCode and code keys, and each state object has
 * only name, so a type read from jsonUsaStates needs no other field. Both constants are static
 * final and built only from literals, so the compiler joins each into a single string constant.
 */
package com.dalnolin.util;

/**
 * Country and US state lists as JSON arrays, read with Jackson into Country[] and State[].
 */
public class CountryUtil {

    /**
     * A comma ends each literal except the last, so adding or removing an entry means moving that
     * comma, or the text is no longer valid JSON and parsing fails. Quotes inside the Java literal
     * are escaped as \". dialCode is shared by several entries, e.g. "+7" by Kazakhstan and Russia
     * and "+44" by the United Kingdom, Guernsey, Jersey and the Isle of Man, so dialCode alone
     * cannot pick one country. Names such as Réunion hold non-ASCII letters, so the source must be
     * compiled with the encoding it is saved in.
     */
    public static final String jsonCountries = "[" +
            "{\"name\":\"Afghanistan\",\"dialCode\":\"+93\",\"code\":\"AF\"}," +
            "{\"name\":\"Åland Islands\",\"dialCode\":\"+358\",\"code\":\"AX\"}," +
            "{\"name\":\"Albania\",\"dialCode\":\"+355\",\"code\":\"AL\"}," +
            "{\"name\":\"Algeria\",\"dialCode\":\"+213\",\"code\":\"DZ\"}," +
            "{\"name\":\"American Samoa\",\"dialCode\":\"+1\",\"code\":\"AS\"}," +
            "{\"name\":\"Andorra\",\"dialCode\":\"+376\",\"code\":\"AD\"}," +
            "{\"name\":\"Angola\",\"dialCode\":\"+244\",\"code\":\"AO\"}," +
            "{\"name\":\"Anguilla\",\"dialCode\":\"+1\",\"code\":\"AI\"}," +
            "{\"name\":\"Antigua & Barbuda\",\"dialCode\":\"+1\",\"code\":\"AG\"}," +
            "{\"name\":\"Argentina\",\"dialCode\":\"+54\",\"code\":\"AR\"}," +
            "{\"name\":\"Armenia\",\"dialCode\":\"+374\",\"code\":\"AM\"}," +
            "{\"name\":\"Aruba\",\"dialCode\":\"+297\",\"code\":\"AW\"}," +
            "{\"name\":\"Australia\",\"dialCode\":\"+61\",\"code\":\"AU\"}," +
            "{\"name\":\"Austria\",\"dialCode\":\"+43\",\"code\":\"AT\"}," +
            "{\"name\":\"Azerbaijan\",\"dialCode\":\"+994\",\"code\":\"AZ\"}," +
            "{\"name\":\"Bahamas\",\"dialCode\":\"+1\",\"code\":\"BS\"}," +
            "{\"name\":\"Bahrain\",\"dialCode\":\"+973\",\"code\":\"BH\"}," +
            "{\"name\":\"Bangladesh\",\"dialCode\":\"+880\",\"code\":\"BD\"}," +
            "{\"name\":\"Barbados\",\"dialCode\":\"+1\",\"code\":\"BB\"}," +
            "{\"name\":\"Belarus\",\"dialCode\":\"+375\",\"code\":\"BY\"}," +
            "{\"name\":\"Belgium\",\"dialCode\":\"+32\",\"code\":\"BE\"}," +
            "{\"name\":\"Belize\",\"dialCode\":\"+501\",\"code\":\"BZ\"}," +
            "{\"name\":\"Benin\",\"dialCode\":\"+229\",\"code\":\"BJ\"}," +
            "{\"name\":\"Bermuda\",\"dialCode\":\"+1\",\"code\":\"BM\"}," +
            "{\"name\":\"Bhutan\",\"dialCode\":\"+975\",\"code\":\"BT\"}," +
            "{\"name\":\"Bolivia\",\"dialCode\":\"+591\",\"code\":\"BO\"}," +
            "{\"name\":\"Bosnia & Herzegovina\",\"dialCode\":\"+387\",\"code\":\"BA\"}," +
            "{\"name\":\"Botswana\",\"dialCode\":\"+267\",\"code\":\"BW\"}," +
            "{\"name\":\"Brazil\",\"dialCode\":\"+55\",\"code\":\"BR\"}," +
            "{\"name\":\"British Indian Ocean Territory\",\"dialCode\":\"+246\",\"code\":\"IO\"}," +
            "{\"name\":\"British Virgin Islands\",\"dialCode\":\"+1\",\"code\":\"VG\"}," +
            "{\"name\":\"Brunei\",\"dialCode\":\"+673\",\"code\":\"BN\"}," +
            "{\"name\":\"Bulgaria\",\"dialCode\":\"+359\",\"code\":\"BG\"}," +
            "{\"name\":\"Burkina Faso\",\"dialCode\":\"+226\",\"code\":\"BF\"}," +
            "{\"name\":\"Burundi\",\"dialCode\":\"+257\",\"code\":\"BI\"}," +
            "{\"name\":\"Cambodia\",\"dialCode\":\"+855\",\"code\":\"KH\"}," +
            "{\"name\":\"Cameroon\",\"dialCode\":\"+237\",\"code\":\"CM\"}," +
            "{\"name\":\"Canada\",\"dialCode\":\"+1\",\"code\":\"CA\"}," +
            "{\"name\":\"Cape Verde\",\"dialCode\":\"+238\",\"code\":\"CV\"}," +
            "{\"name\":\"Caribbean Netherlands\",\"dialCode\":\"+599\",\"code\":\"BQ\"}," +
            "{\"name\":\"Cayman Islands\",\"dialCode\":\"+1\",\"code\":\"KY\"}," +
            "{\"name\":\"Central African Republic\",\"dialCode\":\"+236\",\"code\":\"CF\"}," +
            "{\"name\":\"Chad\",\"dialCode\":\"+235\",\"code\":\"TD\"}," +
            "{\"name\":\"Chile\",\"dialCode\":\"+56\",\"code\":\"CL\"}," +
            "{\"name\":\"China\",\"dialCode\":\"+86\",\"code\":\"CN\"}," +
            "{\"name\":\"Christmas Island\",\"dialCode\":\"+61\",\"code\":\"CX\"}," +
            "{\"name\":\"Cocos (Keeling) Islands\",\"dialCode\":\"+61\",\"code\":\"CC\"}," +
            "{\"name\":\"Colombia\",\"dialCode\":\"+57\",\"code\":\"CO\"}," +
            "{\"name\":\"Comoros\",\"dialCode\":\"+269\",\"code\":\"KM\"}," +
            "{\"name\":\"Congo - Brazzaville\",\"dialCode\":\"+242\",\"code\":\"CG\"}," +
            "{\"name\":\"Congo - Kinshasa\",\"dialCode\":\"+243\",\"code\":\"CD\"}," +
            "{\"name\":\"Cook Islands\",\"dialCode\":\"+682\",\"code\":\"CK\"}," +
            "{\"name\":\"Costa Rica\",\"dialCode\":\"+506\",\"code\":\"CR\"}," +
            "{\"name\":\"Côte d’Ivoire\",\"dialCode\":\"+225\",\"code\":\"CI\"}," +
            "{\"name\":\"Croatia\",\"dialCode\":\"+385\",\"code\":\"HR\"}," +
            "{\"name\":\"Cuba\",\"dialCode\":\"+53\",\"code\":\"CU\"}," +
            "{\"name\":\"Curaçao\",\"dialCode\":\"+599\",\"code\":\"CW\"}," +
            "{\"name\":\"Cyprus\",\"dialCode\":\"+357\",\"code\":\"CY\"}," +
            "{\"name\":\"Czechia\",\"dialCode\":\"+420\",\"code\":\"CZ\"}," +
            "{\"name\":\"Denmark\",\"dialCode\":\"+45\",\"code\":\"DK\"}," +
            "{\"name\":\"Djibouti\",\"dialCode\":\"+253\",\"code\":\"DJ\"}," +
            "{\"name\":\"Dominica\",\"dialCode\":\"+1\",\"code\":\"DM\"}," +
            "{\"name\":\"Dominican Republic\",\"dialCode\":\"+1\",\"code\":\"DO\"}," +
            "{\"name\":\"Ecuador\",\"dialCode\":\"+593\",\"code\":\"EC\"}," +
            "{\"name\":\"Egypt\",\"dialCode\":\"+20\",\"code\":\"EG\"}," +
            "{\"name\":\"El Salvador\",\"dialCode\":\"+503\",\"code\":\"SV\"}," +
            "{\"name\":\"Equatorial Guinea\",\"dialCode\":\"+240\",\"code\":\"GQ\"}," +
            "{\"name\":\"Eritrea\",\"dialCode\":\"+291\",\"code\":\"ER\"}," +
            "{\"name\":\"Estonia\",\"dialCode\":\"+372\",\"code\":\"EE\"}," +
            "{\"name\":\"Eswatini\",\"dialCode\":\"+268\",\"code\":\"SZ\"}," +
            "{\"name\":\"Ethiopia\",\"dialCode\":\"+251\",\"code\":\"ET\"}," +
            "{\"name\":\"Falkland Islands\",\"dialCode\":\"+500\",\"code\":\"FK\"}," +
            "{\"name\":\"Faroe Islands\",\"dialCode\":\"+298\",\"code\":\"FO\"}," +
            "{\"name\":\"Fiji\",\"dialCode\":\"+679\",\"code\":\"FJ\"}," +
            "{\"name\":\"Finland\",\"dialCode\":\"+358\",\"code\":\"FI\"}," +
            "{\"name\":\"France\",\"dialCode\":\"+33\",\"code\":\"FR\"}," +
            "{\"name\":\"French Guiana\",\"dialCode\":\"+594\",\"code\":\"GF\"}," +
            "{\"name\":\"French Polynesia\",\"dialCode\":\"+689\",\"code\":\"PF\"}," +
            "{\"name\":\"Gabon\",\"dialCode\":\"+241\",\"code\":\"GA\"}," +
            "{\"name\":\"Gambia\",\"dialCode\":\"+220\",\"code\":\"GM\"}," +
            "{\"name\":\"Georgia\",\"dialCode\":\"+995\",\"code\":\"GE\"}," +
            "{\"name\":\"Germany\",\"dialCode\":\"+49\",\"code\":\"DE\"}," +
            "{\"name\":\"Ghana\",\"dialCode\":\"+233\",\"code\":\"GH\"}," +
            "{\"name\":\"Gibraltar\",\"dialCode\":\"+350\",\"code\":\"GI\"}," +
            "{\"name\":\"Greece\",\"dialCode\":\"+30\",\"code\":\"GR\"}," +
            "{\"name\":\"Greenland\",\"dialCode\":\"+299\",\"code\":\"GL\"}," +
            "{\"name\":\"Grenada\",\"dialCode\":\"+1\",\"code\":\"GD\"}," +
            "{\"name\":\"Guadeloupe\",\"dialCode\":\"+590\",\"code\":\"GP\"}," +
            "{\"name\":\"Guam\",\"dialCode\":\"+1\",\"code\":\"GU\"}," +
            "{\"name\":\"Guatemala\",\"dialCode\":\"+502\",\"code\":\"GT\"}," +
            "{\"name\":\"Guernsey\",\"dialCode\":\"+44\",\"code\":\"GG\"}," +
            "{\"name\":\"Guinea\",\"dialCode\":\"+224\",\"code\":\"GN\"}," +
            "{\"name\":\"Guinea-Bissau\",\"dialCode\":\"+245\",\"code\":\"GW\"}," +
            "{\"name\":\"Guyana\",\"dialCode\":\"+592\",\"code\":\"GY\"}," +
            "{\"name\":\"Haiti\",\"dialCode\":\"+509\",\"code\":\"HT\"}," +
            "{\"name\":\"Honduras\",\"dialCode\":\"+504\",\"code\":\"HN\"}," +
            "{\"name\":\"Hong Kong SAR China\",\"dialCode\":\"+852\",\"code\":\"HK\"}," +
            "{\"name\":\"Hungary\",\"dialCode\":\"+36\",\"code\":\"HU\"}," +
            "{\"name\":\"Iceland\",\"dialCode\":\"+354\",\"code\":\"IS\"}," +
            "{\"name\":\"India\",\"dialCode\":\"+91\",\"code\":\"IN\"}," +
            "{\"name\":\"Indonesia\",\"dialCode\":\"+62\",\"code\":\"ID\"}," +
            "{\"name\":\"Iran\",\"dialCode\":\"+98\",\"code\":\"IR\"}," +
            "{\"name\":\"Iraq\",\"dialCode\":\"+964\",\"code\":\"IQ\"}," +
            "{\"name\":\"Ireland\",\"dialCode\":\"+353\",\"code\":\"IE\"}," +
            "{\"name\":\"Isle of Man\",\"dialCode\":\"+44\",\"code\":\"IM\"}," +
            "{\"name\":\"Israel\",\"dialCode\":\"+972\",\"code\":\"IL\"}," +
            "{\"name\":\"Italy\",\"dialCode\":\"+39\",\"code\":\"IT\"}," +
            "{\"name\":\"Jamaica\",\"dialCode\":\"+1\",\"code\":\"JM\"}," +
            "{\"name\":\"Japan\",\"dialCode\":\"+81\",\"code\":\"JP\"}," +
            "{\"name\":\"Jersey\",\"dialCode\":\"+44\",\"code\":\"JE\"}," +
            "{\"name\":\"Jordan\",\"dialCode\":\"+962\",\"code\":\"JO\"}," +
            "{\"name\":\"Kazakhstan\",\"dialCode\":\"+7\",\"code\":\"KZ\"}," +
            "{\"name\":\"Kenya\",\"dialCode\":\"+254\",\"code\":\"KE\"}," +
            "{\"name\":\"Kiribati\",\"dialCode\":\"+686\",\"code\":\"KI\"}," +
            "{\"name\":\"Kuwait\",\"dialCode\":\"+965\",\"code\":\"KW\"}," +
            "{\"name\":\"Kyrgyzstan\",\"dialCode\":\"+996\",\"code\":\"KG\"}," +
            "{\"name\":\"Laos\",\"dialCode\":\"+856\",\"code\":\"LA\"}," +
            "{\"name\":\"Latvia\",\"dialCode\":\"+371\",\"code\":\"LV\"}," +
            "{\"name\":\"Lebanon\",\"dialCode\":\"+961\",\"code\":\"LB\"}," +
            "{\"name\":\"Lesotho\",\"dialCode\":\"+266\",\"code\":\"LS\"}," +
            "{\"name\":\"Liberia\",\"dialCode\":\"+231\",\"code\":\"LR\"}," +
            "{\"name\":\"Libya\",\"dialCode\":\"+218\",\"code\":\"LY\"}," +
            "{\"name\":\"Liechtenstein\",\"dialCode\":\"+423\",\"code\":\"LI\"}," +
            "{\"name\":\"Lithuania\",\"dialCode\":\"+370\",\"code\":\"LT\"}," +
            "{\"name\":\"Luxembourg\",\"dialCode\":\"+352\",\"code\":\"LU\"}," +
            "{\"name\":\"Macao SAR China\",\"dialCode\":\"+853\",\"code\":\"MO\"}," +
            "{\"name\":\"Madagascar\",\"dialCode\":\"+261\",\"code\":\"MG\"}," +
            "{\"name\":\"Malawi\",\"dialCode\":\"+265\",\"code\":\"MW\"}," +
            "{\"name\":\"Malaysia\",\"dialCode\":\"+60\",\"code\":\"MY\"}," +
            "{\"name\":\"Maldives\",\"dialCode\":\"+960\",\"code\":\"MV\"}," +
            "{\"name\":\"Mali\",\"dialCode\":\"+223\",\"code\":\"ML\"}," +
            "{\"name\":\"Malta\",\"dialCode\":\"+356\",\"code\":\"MT\"}," +
            "{\"name\":\"Marshall Islands\",\"dialCode\":\"+692\",\"code\":\"MH\"}," +
            "{\"name\":\"Martinique\",\"dialCode\":\"+596\",\"code\":\"MQ\"}," +
            "{\"name\":\"Mauritania\",\"dialCode\":\"+222\",\"code\":\"MR\"}," +
            "{\"name\":\"Mauritius\",\"dialCode\":\"+230\",\"code\":\"MU\"}," +
            "{\"name\":\"Mayotte\",\"dialCode\":\"+262\",\"code\":\"YT\"}," +
            "{\"name\":\"Mexico\",\"dialCode\":\"+52\",\"code\":\"MX\"}," +
            "{\"name\":\"Micronesia\",\"dialCode\":\"+691\",\"code\":\"FM\"}," +
            "{\"name\":\"Moldova\",\"dialCode\":\"+373\",\"code\":\"MD\"}," +
            "{\"name\":\"Monaco\",\"dialCode\":\"+377\",\"code\":\"MC\"}," +
            "{\"name\":\"Mongolia\",\"dialCode\":\"+976\",\"code\":\"MN\"}," +
            "{\"name\":\"Montenegro\",\"dialCode\":\"+382\",\"code\":\"ME\"}," +
            "{\"name\":\"Montserrat\",\"dialCode\":\"+1\",\"code\":\"MS\"}," +
            "{\"name\":\"Morocco\",\"dialCode\":\"+212\",\"code\":\"MA\"}," +
            "{\"name\":\"Mozambique\",\"dialCode\":\"+258\",\"code\":\"MZ\"}," +
            "{\"name\":\"Myanmar (Burma)\",\"dialCode\":\"+95\",\"code\":\"MM\"}," +
            "{\"name\":\"Namibia\",\"dialCode\":\"+264\",\"code\":\"NA\"}," +
            "{\"name\":\"Nauru\",\"dialCode\":\"+674\",\"code\":\"NR\"}," +
            "{\"name\":\"Nepal\",\"dialCode\":\"+977\",\"code\":\"NP\"}," +
            "{\"name\":\"Netherlands\",\"dialCode\":\"+31\",\"code\":\"NL\"}," +
            "{\"name\":\"New Caledonia\",\"dialCode\":\"+687\",\"code\":\"NC\"}," +
            "{\"name\":\"New Zealand\",\"dialCode\":\"+64\",\"code\":\"NZ\"}," +
            "{\"name\":\"Nicaragua\",\"dialCode\":\"+505\",\"code\":\"NI\"}," +
            "{\"name\":\"Niger\",\"dialCode\":\"+227\",\"code\":\"NE\"}," +
            "{\"name\":\"Nigeria\",\"dialCode\":\"+234\",\"code\":\"NG\"}," +
            "{\"name\":\"Niue\",\"dialCode\":\"+683\",\"code\":\"NU\"}," +
            "{\"name\":\"Norfolk Island\",\"dialCode\":\"+672\",\"code\":\"NF\"}," +
            "{\"name\":\"Northern Mariana Islands\",\"dialCode\":\"+1\",\"code\":\"MP\"}," +
            "{\"name\":\"North Korea\",\"dialCode\":\"+850\",\"code\":\"KP\"}," +
            "{\"name\":\"North Macedonia\",\"dialCode\":\"+389\",\"code\":\"MK\"}," +
            "{\"name\":\"Norway\",\"dialCode\":\"+47\",\"code\":\"NO\"}," +
            "{\"name\":\"Oman\",\"dialCode\":\"+968\",\"code\":\"OM\"}," +
            "{\"name\":\"Pakistan\",\"dialCode\":\"+92\",\"code\":\"PK\"}," +
            "{\"name\":\"Palau\",\"dialCode\":\"+680\",\"code\":\"PW\"}," +
            "{\"name\":\"Palestinian Territories\",\"dialCode\":\"+970\",\"code\":\"PS\"}," +
            "{\"name\":\"Panama\",\"dialCode\":\"+507\",\"code\":\"PA\"}," +
            "{\"name\":\"Papua New Guinea\",\"dialCode\":\"+675\",\"code\":\"PG\"}," +
            "{\"name\":\"Paraguay\",\"dialCode\":\"+595\",\"code\":\"PY\"}," +
            "{\"name\":\"Peru\",\"dialCode\":\"+51\",\"code\":\"PE\"}," +
            "{\"name\":\"Philippines\",\"dialCode\":\"+63\",\"code\":\"PH\"}," +
            "{\"name\":\"Poland\",\"dialCode\":\"+48\",\"code\":\"PL\"}," +
            "{\"name\":\"Portugal\",\"dialCode\":\"+351\",\"code\":\"PT\"}," +
            "{\"name\":\"Puerto Rico\",\"dialCode\":\"+1\",\"code\":\"PR\"}," +
            "{\"name\":\"Qatar\",\"dialCode\":\"+974\",\"code\":\"QA\"}," +
            "{\"name\":\"Réunion\",\"dialCode\":\"+262\",\"code\":\"RE\"}," +
            "{\"name\":\"Romania\",\"dialCode\":\"+40\",\"code\":\"RO\"}," +
            "{\"name\":\"Russia\",\"dialCode\":\"+7\",\"code\":\"RU\"}," +
            "{\"name\":\"Rwanda\",\"dialCode\":\"+250\",\"code\":\"RW\"}," +
            "{\"name\":\"Samoa\",\"dialCode\":\"+685\",\"code\":\"WS\"}," +
            "{\"name\":\"San Marino\",\"dialCode\":\"+378\",\"code\":\"SM\"}," +
            "{\"name\":\"São Tomé & Príncipe\",\"dialCode\":\"+239\",\"code\":\"ST\"}," +
            "{\"name\":\"Saudi Arabia\",\"dialCode\":\"+966\",\"code\":\"SA\"}," +
            "{\"name\":\"Senegal\",\"dialCode\":\"+221\",\"code\":\"SN\"}," +
            "{\"name\":\"Serbia\",\"dialCode\":\"+381\",\"code\":\"RS\"}," +
            "{\"name\":\"Seychelles\",\"dialCode\":\"+248\",\"code\":\"SC\"}," +
            "{\"name\":\"Sierra Leone\",\"dialCode\":\"+232\",\"code\":\"SL\"}," +
            "{\"name\":\"Singapore\",\"dialCode\":\"+65\",\"code\":\"SG\"}," +
            "{\"name\":\"Sint Maarten\",\"dialCode\":\"+1\",\"code\":\"SX\"}," +
            "{\"name\":\"Slovakia\",\"dialCode\":\"+421\",\"code\":\"SK\"}," +
            "{\"name\":\"Slovenia\",\"dialCode\":\"+386\",\"code\":\"SI\"}," +
            "{\"name\":\"Solomon Islands\",\"dialCode\":\"+677\",\"code\":\"SB\"}," +
            "{\"name\":\"Somalia\",\"dialCode\":\"+252\",\"code\":\"SO\"}," +
            "{\"name\":\"South Africa\",\"dialCode\":\"+27\",\"code\":\"ZA\"}," +
            "{\"name\":\"South Korea\",\"dialCode\":\"+82\",\"code\":\"KR\"}," +
            "{\"name\":\"South Sudan\",\"dialCode\":\"+211\",\"code\":\"SS\"}," +
            "{\"name\":\"Spain\",\"dialCode\":\"+34\",\"code\":\"ES\"}," +
            "{\"name\":\"Sri Lanka\",\"dialCode\":\"+94\",\"code\":\"LK\"}," +
            "{\"name\":\"St. Barthélemy\",\"dialCode\":\"+590\",\"code\":\"BL\"}," +
            "{\"name\":\"St. Helena\",\"dialCode\":\"+290\",\"code\":\"SH\"}," +
            "{\"name\":\"St. Kitts & Nevis\",\"dialCode\":\"+1\",\"code\":\"KN\"}," +
            "{\"name\":\"St. Lucia\",\"dialCode\":\"+1\",\"code\":\"LC\"}," +
            "{\"name\":\"St. Martin\",\"dialCode\":\"+590\",\"code\":\"MF\"}," +
            "{\"name\":\"St. Pierre & Miquelon\",\"dialCode\":\"+508\",\"code\":\"PM\"}," +
            "{\"name\":\"St. Vincent & Grenadines\",\"dialCode\":\"+1\",\"code\":\"VC\"}," +
            "{\"name\":\"Sudan\",\"dialCode\":\"+249\",\"code\":\"SD\"}," +
            "{\"name\":\"Suriname\",\"dialCode\":\"+597\",\"code\":\"SR\"}," +
            "{\"name\":\"Svalbard & Jan Mayen\",\"dialCode\":\"+47\",\"code\":\"SJ\"}," +
            "{\"name\":\"Sweden\",\"dialCode\":\"+46\",\"code\":\"SE\"}," +
            "{\"name\":\"Switzerland\",\"dialCode\":\"+41\",\"code\":\"CH\"}," +
            "{\"name\":\"Syria\",\"dialCode\":\"+963\",\"code\":\"SY\"}," +
            "{\"name\":\"Taiwan\",\"dialCode\":\"+886\",\"code\":\"TW\"}," +
            "{\"name\":\"Tajikistan\",\"dialCode\":\"+992\",\"code\":\"TJ\"}," +
            "{\"name\":\"Tanzania\",\"dialCode\":\"+255\",\"code\":\"TZ\"}," +
            "{\"name\":\"Thailand\",\"dialCode\":\"+66\",\"code\":\"TH\"}," +
            "{\"name\":\"Timor-Leste\",\"dialCode\":\"+670\",\"code\":\"TL\"}," +
            "{\"name\":\"Togo\",\"dialCode\":\"+228\",\"code\":\"TG\"}," +
            "{\"name\":\"Tokelau\",\"dialCode\":\"+690\",\"code\":\"TK\"}," +
            "{\"name\":\"Tonga\",\"dialCode\":\"+676\",\"code\":\"TO\"}," +
            "{\"name\":\"Trinidad & Tobago\",\"dialCode\":\"+1\",\"code\":\"TT\"}," +
            "{\"name\":\"Tunisia\",\"dialCode\":\"+216\",\"code\":\"TN\"}," +
            "{\"name\":\"Turkey\",\"dialCode\":\"+90\",\"code\":\"TR\"}," +
            "{\"name\":\"Turkmenistan\",\"dialCode\":\"+993\",\"code\":\"TM\"}," +
            "{\"name\":\"Turks & Caicos Islands\",\"dialCode\":\"+1\",\"code\":\"TC\"}," +
            "{\"name\":\"Tuvalu\",\"dialCode\":\"+688\",\"code\":\"TV\"}," +
            "{\"name\":\"U.S. Virgin Islands\",\"dialCode\":\"+1\",\"code\":\"VI\"}," +
            "{\"name\":\"Uganda\",\"dialCode\":\"+256\",\"code\":\"UG\"}," +
            "{\"name\":\"Ukraine\",\"dialCode\":\"+380\",\"code\":\"UA\"}," +
            "{\"name\":\"United Arab Emirates\",\"dialCode\":\"+971\",\"code\":\"AE\"}," +
            "{\"name\":\"United Kingdom\",\"dialCode\":\"+44\",\"code\":\"GB\"}," +
            "{\"name\":\"United States\",\"dialCode\":\"+1\",\"code\":\"US\"}," +
            "{\"name\":\"Uruguay\",\"dialCode\":\"+598\",\"code\":\"UY\"}," +
            "{\"name\":\"Uzbekistan\",\"dialCode\":\"+998\",\"code\":\"UZ\"}," +
            "{\"name\":\"Vanuatu\",\"dialCode\":\"+678\",\"code\":\"VU\"}," +
            "{\"name\":\"Vatican City\",\"dialCode\":\"+39\",\"code\":\"VA\"}," +
            "{\"name\":\"Venezuela\",\"dialCode\":\"+58\",\"code\":\"VE\"}," +
            "{\"name\":\"Vietnam\",\"dialCode\":\"+84\",\"code\":\"VN\"}," +
            "{\"name\":\"Wallis & Futuna\",\"dialCode\":\"+681\",\"code\":\"WF\"}," +
            "{\"name\":\"Western Sahara\",\"dialCode\":\"+212\",\"code\":\"EH\"}," +
            "{\"name\":\"Yemen\",\"dialCode\":\"+967\",\"code\":\"YE\"}," +
            "{\"name\":\"Zambia\",\"dialCode\":\"+260\",\"code\":\"ZM\"}," +
            "{\"name\":\"Zimbabwe\",\"dialCode\":\"+263\",\"code\":\"ZW\"}" +
            "]";

    /**
     * Names only, no codes, under the same comma rule as the country array: every entry but the
     * last ends with a comma. District of Columbia sits between Delaware and Florida, so the list
     * is not limited to states. Georgia also appears in jsonCountries, so a name search across
     * both lists can match twice.
     */
    public static final String jsonUsaStates = "[" +
            "{\"name\":\"Alabama\"}," +
            "{\"name\":\"Alaska\"}," +
            "{\"name\":\"Arizona\"}," +
            "{\"name\":\"Arkansas\"}," +
            "{\"name\":\"California\"}," +
            "{\"name\":\"Colorado\"}," +
            "{\"name\":\"Connecticut\"}," +
            "{\"name\":\"Delaware\"}," +
            "{\"name\":\"District of Columbia\"}," +
            "{\"name\":\"Florida\"}," +
            "{\"name\":\"Georgia\"}," +
            "{\"name\":\"Hawaii\"}," +
            "{\"name\":\"Idaho\"}," +
            "{\"name\":\"Illinois\"}," +
            "{\"name\":\"Indiana\"}," +
            "{\"name\":\"Iowa\"}," +
            "{\"name\":\"Kansas\"}," +
            "{\"name\":\"Kentucky\"}," +
            "{\"name\":\"Louisiana\"}," +
            "{\"name\":\"Maine\"}," +
            "{\"name\":\"Maryland\"}," +
            "{\"name\":\"Massachusetts\"}," +
            "{\"name\":\"Michigan\"}," +
            "{\"name\":\"Minnesota\"}," +
            "{\"name\":\"Mississippi\"}," +
            "{\"name\":\"Missouri\"}," +
            "{\"name\":\"Montana\"}," +
            "{\"name\":\"Nebraska\"}," +
            "{\"name\":\"Nevada\"}," +
            "{\"name\":\"New Hampshire\"}," +
            "{\"name\":\"New Jersey\"}," +
            "{\"name\":\"New Mexico\"}," +
            "{\"name\":\"New York\"}," +
            "{\"name\":\"North Carolina\"}," +
            "{\"name\":\"North Dakota\"}," +
            "{\"name\":\"Ohio\"}," +
            "{\"name\":\"Oklahoma\"}," +
            "{\"name\":\"Oregon\"}," +
            "{\"name\":\"Pennsylvania\"}," +
            "{\"name\":\"Rhode Island\"}," +
            "{\"name\":\"South Carolina\"}," +
            "{\"name\":\"South Dakota\"}," +
            "{\"name\":\"Tennessee\"}," +
            "{\"name\":\"Texas\"}," +
            "{\"name\":\"Utah\"}," +
            "{\"name\":\"Vermont\"}," +
            "{\"name\":\"Virginia\"}," +
            "{\"name\":\"Washington\"}," +
            "{\"name\":\"West Virginia\"}," +
            "{\"name\":\"Wisconsin\"}," +
            "{\"name\":\"Wyoming\"}" +
            "]";
}
