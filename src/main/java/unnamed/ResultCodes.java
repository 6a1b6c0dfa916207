/*
 * Keeps a fixed table that pairs numeric provider codes, held as strings, with display names in
 * the app's current language, and looks it up in both directions. nameForCode turns a code into
 * its name and falls back to the localized "unknown" label. codeForName turns a name back into its
 * code and falls back to an empty string. Both scan the table linearly from the first row and stop
 * at the first match.
 */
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
     * Each row is {code, name}. The names are read once, when the class is initialized, using the
     * language index current at that moment, so a later change of language doesn't alter them
     * unless the entries are replaced. Rows are not in numeric order, which doesn't matter because
     * both lookups scan every row.
     */
    public final static String codeTable[][] = {
        {"416", LocalizedStrings.ProviderBabilonM[AppSettings.languageIndex]},
        {"438", LocalizedStrings.ProviderBeeline[AppSettings.languageIndex]},
        {"424", LocalizedStrings.ProviderMegafonTajikistan[AppSettings.languageIndex]},
        {"474", LocalizedStrings.ProviderTCellYuG[AppSettings.languageIndex]},
        {"509", LocalizedStrings.ProviderTCellSever[AppSettings.languageIndex]},
        {"455", LocalizedStrings.ProviderTkMobile[AppSettings.languageIndex]},
        {"451", LocalizedStrings.ProviderMTeko[AppSettings.languageIndex]},
        {"452", LocalizedStrings.ProviderSkyTel[AppSettings.languageIndex]},
        {"602", LocalizedStrings.ProviderTajikTelecom[AppSettings.languageIndex]},
        {"684", LocalizedStrings.ProviderTelecomTechNgn[AppSettings.languageIndex]},
        {"417", LocalizedStrings.ProviderBabilonTNgn[AppSettings.languageIndex]},
        {"768", LocalizedStrings.ProviderIntercomNgn[AppSettings.languageIndex]},
        {"601", LocalizedStrings.ProviderTajikMobile[AppSettings.languageIndex]},
        {"600", LocalizedStrings.ProviderTajikunicom[AppSettings.languageIndex]},
        {"418", LocalizedStrings.ProviderBabilonTInternet[AppSettings.languageIndex]},
        {"1200", LocalizedStrings.ProviderEasteraInternet[AppSettings.languageIndex]},
        {"1202", LocalizedStrings.ProviderEasteraNgn[AppSettings.languageIndex]},
        {"1201", LocalizedStrings.ProviderSaturnOnline[AppSettings.languageIndex]},
        {"760", LocalizedStrings.ProviderAdNewspaper[AppSettings.languageIndex]},
        {"755", LocalizedStrings.ProviderFormulaSuccess[AppSettings.languageIndex]},
        {"750", LocalizedStrings.ProviderRealTennisi[AppSettings.languageIndex]},
        {"800", LocalizedStrings.ProviderFaberlic[AppSettings.languageIndex]},
        {"740", LocalizedStrings.ProviderWebmoneyWmz[AppSettings.languageIndex]},
        {"739", LocalizedStrings.ProviderWebmoneyWmr[AppSettings.languageIndex]},
        {"741", LocalizedStrings.Provider2Pay[AppSettings.languageIndex]},
        {"742", LocalizedStrings.ProviderBoyartsovClub[AppSettings.languageIndex]},
        {"3013", LocalizedStrings.ProviderYandexMoney[AppSettings.languageIndex]},
        {"3014", LocalizedStrings.ProviderRbkMoney[AppSettings.languageIndex]},
        {"3016", LocalizedStrings.ProviderOdnoklassniki[AppSettings.languageIndex]},
        {"3017", LocalizedStrings.ProviderVkontakte[AppSettings.languageIndex]},
        {"3000", LocalizedStrings.ProviderMtsRussia[AppSettings.languageIndex]},
        {"3018", LocalizedStrings.ProviderMamba[AppSettings.languageIndex]},
        {"3015", LocalizedStrings.ProviderOriflame[AppSettings.languageIndex]},
        {"1500", LocalizedStrings.ProviderVoiceCards[AppSettings.languageIndex]},
        {"771", LocalizedStrings.ProviderGetTjServices[AppSettings.languageIndex]},
        {"770", LocalizedStrings.ProviderGetTjBalance[AppSettings.languageIndex]},
        {"3001", LocalizedStrings.ProviderBeelineRussia[AppSettings.languageIndex]},
        {"3002", LocalizedStrings.ProviderMegafonRussia[AppSettings.languageIndex]},
        {"3010", LocalizedStrings.ProviderTele2[AppSettings.languageIndex]},
        {"3004", LocalizedStrings.ProviderBeelineUzbekistan[AppSettings.languageIndex]},
        {"3005", LocalizedStrings.ProviderBeelineUkraine[AppSettings.languageIndex]},
        {"3006", LocalizedStrings.ProviderMtsBelarus[AppSettings.languageIndex]},
        {"3007", LocalizedStrings.ProviderBeelineKazakhstan[AppSettings.languageIndex]},
        {"3008", LocalizedStrings.ProviderBeelineKyrgyzstan[AppSettings.languageIndex]},
        {"3012", LocalizedStrings.ProviderNurTelecomKyrgyzstan[AppSettings.languageIndex]},
        {"3011", LocalizedStrings.ProviderMegaComKyrgyzstan[AppSettings.languageIndex]},
        {"3003", LocalizedStrings.ProviderNtvPlus[AppSettings.languageIndex]},
        {"3009", LocalizedStrings.ProviderRadugaTv[AppSettings.languageIndex]},
        {"1210", LocalizedStrings.ProviderIspGameLine[AppSettings.languageIndex]},
        {"810", LocalizedStrings.ProviderUnicorp[AppSettings.languageIndex]},
    };
    
    public static String nameForCode(String code) {
        // The same label serves for an empty code and for a code that isn't in the table, so
        // callers can't tell these two cases apart.
        String empty = LocalizedStrings.LabelUnknown[AppSettings.languageIndex];
        // A null code is not handled here: code.equals throws before any lookup.
        if (code.equals("")) {
            return empty;
        } else {
            String service = null;
            // Matching compares exact strings, not numbers, so "438" returns its row's name while
            // "0438" or " 438" falls through to the unknown label.
            for (int i = 0; i < codeTable.length; i++) {
                if (codeTable[i][0].equals(code)) {
                    // found
                    service = codeTable[i][1];
                    break;
                }
            }
            // A null service means the loop ran through every row without a match; for example
            // "999" ends here and returns the unknown label.
            if (service == null) {
                return empty;
            } else {
                return service;
            }
        }
    }
    
    /**
     * Inverse of nameForCode: it compares the argument with each row's localized name, so it only
     * matches names produced in the same language the table was built with.
     */
    public static String codeForName(String service) {
        // If two rows ever carry the same localized name, the code of the earlier row is returned.
        for (int i = 0; i < codeTable.length; i++) {
            if (codeTable[i][1].equals(service)) {
                return codeTable[i][0];
            }
        }
        
        // An empty string means "no such name". A null argument also ends here, because
        // equals(null) is false for every name. nameForCode maps "" back to the unknown label, so
        // the two methods stay consistent for unmatched values.
        return "";
    }
}
