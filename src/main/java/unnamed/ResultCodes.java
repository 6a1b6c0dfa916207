package unnamed;

import tj.pardokht.app.LocalizedStrings;

/**
 * A table of service provider codes and their localized names.
 * Usage:
 * ResultCodes.nameForCode() by code argument, or
 * ResultCodes.codeForName() by name argument.
 */
public final class ResultCodes {
    /**
     * Each row is {code, localized name}. Names are taken once, when the class is loaded, using
     * the language index at that time, so a later language change does not update them.
     */
    public final static String codeTable[][] = {
        {"416", LocalizedStrings.Provider416[AppSettings.languageIndex]},
        {"438", LocalizedStrings.Provider438[AppSettings.languageIndex]},
        {"424", LocalizedStrings.Provider424[AppSettings.languageIndex]},
        {"474", LocalizedStrings.Provider474[AppSettings.languageIndex]},
        {"509", LocalizedStrings.Provider509[AppSettings.languageIndex]},
        {"455", LocalizedStrings.Provider455[AppSettings.languageIndex]},
        {"451", LocalizedStrings.Provider451[AppSettings.languageIndex]},
        {"452", LocalizedStrings.Provider452[AppSettings.languageIndex]},
        {"602", LocalizedStrings.Provider602[AppSettings.languageIndex]},
        {"684", LocalizedStrings.Provider684[AppSettings.languageIndex]},
        {"417", LocalizedStrings.Provider417[AppSettings.languageIndex]},
        {"768", LocalizedStrings.Provider768[AppSettings.languageIndex]},
        {"601", LocalizedStrings.Provider601[AppSettings.languageIndex]},
        {"600", LocalizedStrings.Provider600[AppSettings.languageIndex]},
        {"418", LocalizedStrings.Provider418[AppSettings.languageIndex]},
        {"1200", LocalizedStrings.Provider1200[AppSettings.languageIndex]},
        {"1202", LocalizedStrings.Provider1202[AppSettings.languageIndex]},
        {"1201", LocalizedStrings.Provider1201[AppSettings.languageIndex]},
        {"760", LocalizedStrings.Provider760[AppSettings.languageIndex]},
        {"755", LocalizedStrings.Provider755[AppSettings.languageIndex]},
        {"750", LocalizedStrings.Provider750[AppSettings.languageIndex]},
        {"800", LocalizedStrings.Provider800[AppSettings.languageIndex]},
        {"740", LocalizedStrings.Provider740[AppSettings.languageIndex]},
        {"739", LocalizedStrings.Provider739[AppSettings.languageIndex]},
        {"741", LocalizedStrings.Provider741[AppSettings.languageIndex]},
        {"742", LocalizedStrings.Provider742[AppSettings.languageIndex]},
        {"3013", LocalizedStrings.Provider3013[AppSettings.languageIndex]},
        {"3014", LocalizedStrings.Provider3014[AppSettings.languageIndex]},
        {"3016", LocalizedStrings.Provider3016[AppSettings.languageIndex]},
        {"3017", LocalizedStrings.Provider3017[AppSettings.languageIndex]},
        {"3000", LocalizedStrings.Provider3000[AppSettings.languageIndex]},
        {"3018", LocalizedStrings.Provider3018[AppSettings.languageIndex]},
        {"3015", LocalizedStrings.Provider3015[AppSettings.languageIndex]},
        {"1500", LocalizedStrings.Provider1500[AppSettings.languageIndex]},
        {"771", LocalizedStrings.Provider771[AppSettings.languageIndex]},
        {"770", LocalizedStrings.Provider770[AppSettings.languageIndex]},
        {"3001", LocalizedStrings.Provider3001[AppSettings.languageIndex]},
        {"3002", LocalizedStrings.Provider3002[AppSettings.languageIndex]},
        {"3010", LocalizedStrings.Provider3010[AppSettings.languageIndex]},
        {"3004", LocalizedStrings.Provider3004[AppSettings.languageIndex]},
        {"3005", LocalizedStrings.Provider3005[AppSettings.languageIndex]},
        {"3006", LocalizedStrings.Provider3006[AppSettings.languageIndex]},
        {"3007", LocalizedStrings.Provider3007[AppSettings.languageIndex]},
        {"3008", LocalizedStrings.Provider3008[AppSettings.languageIndex]},
        {"3012", LocalizedStrings.Provider3012[AppSettings.languageIndex]},
        {"3011", LocalizedStrings.Provider3011[AppSettings.languageIndex]},
        {"3003", LocalizedStrings.Provider3003[AppSettings.languageIndex]},
        {"3009", LocalizedStrings.Provider3009[AppSettings.languageIndex]},
        {"1210", LocalizedStrings.Provider1210[AppSettings.languageIndex]},
        {"810", LocalizedStrings.Provider810[AppSettings.languageIndex]},
    };
    
    /**
     * Returns the localized unknown label for an empty code or one not in the table. A null code
     * throws NullPointerException.
     */
    public static String nameForCode(String code) {
        String empty = LocalizedStrings.LabelUnknown[AppSettings.languageIndex];
        if (code.equals("")) {
            return empty;
        } else {
            String service = null;
            // Linear scan; if a code appeared twice, the first row would win.
            for (int i = 0; i < codeTable.length; i++) {
                if (codeTable[i][0].equals(code)) {
                    // found
                    service = codeTable[i][1];
                    break;
                }
            }
            if (service == null) {
                return empty;
            } else {
                return service;
            }
        }
    }
    
    /**
     * Reverse lookup by exact, case-sensitive match on the name in the table's language. When two
     * codes share a name, the first is returned.
     */
    public static String codeForName(String service) {
        for (int i = 0; i < codeTable.length; i++) {
            if (codeTable[i][1].equals(service)) {
                return codeTable[i][0];
            }
        }
        
        // No match returns an empty string, which nameForCode maps back to the unknown label.
        return "";
    }
}
