/*
 * Holds the app's button and label captions, one field per caption. Each field takes one entry
 * from a LocalizedStrings array, chosen by AppSettings.languageIndex. All lookups run once, when
 * the class is first initialized, so a language change made after that point does not reach these
 * fields.
 */
package tj.pardokht.app;

import unnamed.AppSettings;

public final class Labels {
    /**
     * languageIndex must be a valid index for every array used below; if it is out of range,
     * initialization of Labels fails the first time any field is read.
     */
    public static final String labelBack = LocalizedStrings.ButtonBack[AppSettings.languageIndex];
    public static final String labelSelect = LocalizedStrings.ButtonSelect[AppSettings.languageIndex];
    public static final String labelSave = LocalizedStrings.ButtonSave[AppSettings.languageIndex];
    public static final String labelSet = LocalizedStrings.ButtonSet[AppSettings.languageIndex];
    public static final String labelUpdate = LocalizedStrings.ButtonUpdate[AppSettings.languageIndex];
    public static final String labelRead = LocalizedStrings.ButtonRead[AppSettings.languageIndex];
    public static final String labelDelete = LocalizedStrings.ButtonDelete[AppSettings.languageIndex];
    public static final String labelInfoShort = LocalizedStrings.LabelInfoShort[AppSettings.languageIndex];
    public static final String labelShow = LocalizedStrings.ButtonShow[AppSettings.languageIndex];
    public static final String labelMore = LocalizedStrings.ButtonMore[AppSettings.languageIndex];
    public static final String labelSearch = LocalizedStrings.ButtonSearch[AppSettings.languageIndex];
}
