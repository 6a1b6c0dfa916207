/*
 * Holds every user-visible text of the app as public static final String arrays, each with exactly
 * two elements, grouped by the screen or feature it belongs to. The class has no methods, so
 * choosing a language is left to the code that reads it: it passes the same index to any array,
 * for example TitleError[1] gives "Error" and TitleError[0] gives "Ошибка". Many groups repeat an
 * earlier pair under a new name with an Alt, Third, Fourth or similar suffix; each is a separate
 * array, so editing one leaves its twins as they are.
 */
package tj.pardokht.app;

/**
 * Class for storing localized strings. Each string is represented as an array
 * where index 0 - RU (Russian), index 1 - EN (English).
 */

public final class LocalizedStrings {
    
    // Common labels and buttons
    public static final String[] ButtonOk = {"ОК", "OK"};
    /**
     * ButtonYes[0] is "Да" and ButtonYes[1] is "Yes". Like every array here it has exactly two
     * slots, so reading index 2 or -1 throws ArrayIndexOutOfBoundsException. The final modifier
     * fixes only the array reference: assigning ButtonYes[1] would change the text for every
     * reader at once.
     */
    public static final String[] ButtonYes = {"Да", "Yes"};
    public static final String[] ButtonNo = {"Нет", "No"};
    /**
     * The same two-element pattern holds for each button below, so one language index chosen once
     * works for all of them.
     */
    public static final String[] ButtonBack = {"Назад", "Back"};
    /**
     * ButtonSelect and ButtonSelectAlt share the English "Select" but differ in Russian, "Выбрать"
     * here and "Выберите" there. A screen therefore looks the same in English whichever one it
     * reads.
     */
    public static final String[] ButtonSelect = {"Выбрать", "Select"};
    public static final String[] ButtonCancel = {"Отмена", "Cancel"};
    public static final String[] ButtonExit = {"Выход", "Exit"};
    public static final String[] ButtonMenu = {"Меню", "Menu"};
    public static final String[] ButtonSave = {"Сохранить", "Save"};
    public static final String[] ButtonSet = {"Установить", "Set"};
    public static final String[] ButtonUpdate = {"Обновить", "Update"};
    public static final String[] ButtonRead = {"Прочитать", "Read"};
    /**
     * Holds the same pair as ButtonDeleteAlt further down. Because they are distinct arrays, a
     * wording change has to be made in both to keep every screen in step.
     */
    public static final String[] ButtonDelete = {"Удалить", "Delete"};
    /**
     * The Russian element is an abbreviation ending in a period, while the English element is the
     * full short word with no period.
     */
    public static final String[] LabelInfoShort = {"Инф.", "Info"};
    public static final String[] ButtonShow = {"Показать", "Show"};
    /**
     * ButtonMoreAlt also gives "More" in English but uses a longer Russian word, so the two only
     * look alike at index 1.
     */
    public static final String[] ButtonMore = {"Больше", "More"};
    /**
     * The Russian text here is a single word, while ButtonSearchAlt and TitleSearchPayment carry a
     * two-word Russian phrase for the same English "Search".
     */
    public static final String[] ButtonSearch = {"Поиск", "Search"};
    
    // Alert titles
    public static final String[] TitleInformation = {"Информация", "Information"};
    /**
     * The alert titles take no trailing punctuation in either language, unlike most labels further
     * down.
     */
    public static final String[] TitleAttention = {"Внимание", "Attention"};
    public static final String[] TitleError = {"Ошибка", "Error"};
    
    // Common messages
    public static final String[] MessageFillAllFields = {"Заполните все поля", "Fill in all fields"};
    /**
     * The initializer spans several source lines but still yields two elements. Each inner line is
     * one whole string literal, and the comma after the first literal is the only thing that
     * separates the Russian text from the English one.
     */
    public static final String[] MessageNoServerAccess = {
        "Приложение не может получить доступ к серверу. Ошибка при отправки и получении данных из сети.",
        "The application can not access the server. An error occurred while sending and receiving data from the network."
    };
    /**
     * A short label-style message, in contrast to the full-sentence network error above it.
     */
    public static final String[] MessageSendError = {"Ошибка отправки данных", "Error sending data"};
    public static final String[] MessageUnknownFormat = {"Неизвестный формат данных", "Unknown data format"};
    public static final String[] MessageAuthError = {"Ошибка авторизации", "Authorization error"};
    /**
     * Both elements end with a period and hold two sentences each.
     */
    public static final String[] MessageUnknownError = {
        "Неизвестная ошибка. Попробуйте снова.",
        "Unknown error. Try it again."
    };
    /**
     * A plain phrase with no final period in either language.
     */
    public static final String[] MessageMemoryFull = {"Память заполнена", "Memory is full"};
    
    // Authorization
    public static final String[] TitleAuthorization = {"Авторизация", "Authorization"};
    /**
     * A progress text. The other "in progress, please wait" messages below follow the same shape,
     * with no trailing period in this one.
     */
    public static final String[] MessageAuthInProgress = {"Идет процесс авторизации, пожалуйста ждите", "The process of authorization, please wait"};
    /**
     * PromptEnterCode asks for a plain code, while the next field asks for the security code. They
     * are separate arrays with different wording in both languages.
     */
    public static final String[] PromptEnterCode = {"Введите код", "Enter the code"};
    public static final String[] PromptEnterSecurityCode = {"Введите защитный код", "Enter the security code"};
    /**
     * Pairs with LabelSecurityCode in the authorization parameters group, which is the field label
     * for the same value.
     */
    public static final String[] MessageWrongSecurityCode = {"Неправильный защитный код", "The wrong security code"};
    
    // Main menu
    public static final String[] TitleMainMenu = {"Главное меню", "Main menu"};
    /**
     * MonitoringPair in the next group holds this same pair as a separate array.
     */
    public static final String[] TitleMonitoring = {"Мониторинг", "Monitoring"};
    public static final String[] LabelBalance = {"Баланс", "Balance"};
    public static final String[] LabelSubagentBalance = {"Баланс субагентов", "Balance of subagents"};
    public static final String[] TitleReports = {"Отчеты", "Reports"};
    /**
     * The Russian element reads as a two-word phrase while the English one is only "Search". The
     * same pair appears again in ButtonSearchAlt and TitleSearchPaymentAlt.
     */
    public static final String[] TitleSearchPayment = {"Поиск платежа", "Search"};
    public static final String[] TitleMessages = {"Сообщения", "Messages"};
    public static final String[] TitleService = {"Сервис", "Service"};
    public static final String[] TitleSettings = {"Настройки", "Settings"};
    /**
     * Same strings as TitleInformation in the alert group; the two arrays can be edited
     * independently.
     */
    public static final String[] TitleInformationAlt = {"Информация", "Information"};
    /**
     * Matches ButtonExit exactly in both languages.
     */
    public static final String[] TitleExit = {"Выход", "Exit"};
    /**
     * A yes/no question; both elements end with a question mark.
     */
    public static final String[] MessageConfirmQuit = {
        "Вы действительно хотите выйти из приложения?",
        "Do you really want to quit?"
    };
    
    // Monitoring
    public static final String[] MonitoringPair = {"Мониторинг", "Monitoring"};
    /**
     * A two-sentence prompt ending in a question mark in both languages.
     */
    public static final String[] MessageEmptyListDownload = {"Список пуст. Загрузить терминалы?", "List is empty. Download the terminals?"};
    /**
     * The three terminal counters end with a colon in both languages, so a count written right
     * after the label reads naturally, for example "Do not work: 3".
     */
    public static final String[] LabelWorkerTerminals = {"Рабочих терминалов:", "Workers terminals:"};
    public static final String[] LabelFaultyTerminals = {"Работают с ошибками:", "Not work correctly:"};
    public static final String[] LabelNotWorking = {"Не работают:", "Do not work:"};
    /**
     * This fallback status carries no colon, unlike the three counter labels above it.
     */
    public static final String[] LabelUnknown = {"Неизвестно", "Unknown"};
    
    // Gateway providers
    public static final String[] ProviderBabilonM = {"Babilon-M", "Babilon-M"};
    public static final String[] ProviderBeeline = {"Beeline", "Beeline"};
    /**
     * Both elements are in Cyrillic, so an English display still shows this name in Russian
     * script. The same is true of several other provider arrays below.
     */
    public static final String[] ProviderMegafonTajikistan = {"Мегафон Таджикистан", "Мегафон Таджикистан"};
    public static final String[] ProviderTCellYuG = {"T-Cell(ЮГ 93***)", "T-Cell(ЮГ 93***)"};
    public static final String[] ProviderTCellSever = {"T-Cell(Север 92***)", "T-Cell(Север 92***)"};
    public static final String[] ProviderTkMobile = {"TK Mobile", "TK Mobile"};
    public static final String[] ProviderMTeko = {"M-Teko", "M-Teko"};
    public static final String[] ProviderSkyTel = {"SkyTel", "SkyTel"};
    public static final String[] ProviderTajikTelecom = {"TajikTelecom", "TajikTelecom"};
    public static final String[] ProviderTelecomTechNgn = {"Telecom Tech (NGN)", "Telecom Tech (NGN)"};
    public static final String[] ProviderBabilonTNgn = {"Babilon-T (NGN)", "Babilon-T (NGN)"};
    public static final String[] ProviderIntercomNgn = {"Intercom (NGN)", "Intercom (NGN)"};
    public static final String[] ProviderTajikMobile = {"TajikMobile", "TajikMobile"};
    public static final String[] ProviderTajikunicom = {"Tajikunicom", "Tajikunicom"};
    public static final String[] ProviderBabilonTInternet = {"Babilon-T (Internet)", "Babilon-T (Internet)"};
    public static final String[] ProviderEasteraInternet = {"Eastera Internet", "Eastera Internet"};
    public static final String[] ProviderEasteraNgn = {"Eastera NGN", "Eastera NGN"};
    public static final String[] ProviderSaturnOnline = {"Saturn Online", "Saturn Online"};
    public static final String[] ProviderAdNewspaper = {"Рекламная газета", "Рекламная газета"};
    public static final String[] ProviderFormulaSuccess = {"Формула успеха", "Формула успеха"};
    public static final String[] ProviderRealTennisi = {"RealTennisi", "RealTennisi"};
    public static final String[] ProviderFaberlic = {"Faberlic", "Faberlic"};
    public static final String[] ProviderWebmoneyWmz = {"Webmoney WMZ", "Webmoney WMZ"};
    public static final String[] ProviderWebmoneyWmr = {"Webmoney WMR", "Webmoney WMR"};
    /**
     * A Java identifier cannot begin with a digit, so any renaming of this field must keep a
     * letter in front of the 2.
     */
    public static final String[] Provider2Pay = {"2PAY", "2PAY"};
    public static final String[] ProviderBoyartsovClub = {"Бойцовский клуб", "Бойцовский клуб"};
    public static final String[] ProviderYandexMoney = {"Яндекс Деньги", "Яндекс Деньги"};
    public static final String[] ProviderRbkMoney = {"RBK Money", "RBK Money"};
    public static final String[] ProviderOdnoklassniki = {"Одноклассники", "Одноклассники"};
    public static final String[] ProviderVkontakte = {"Вконтакте", "Вконтакте"};
    public static final String[] ProviderMtsRussia = {"МТС (Россия)", "МТС (Россия)"};
    public static final String[] ProviderMamba = {"Мамба", "Мамба"};
    public static final String[] ProviderOriflame = {"Oriflame", "Oriflame"};
    public static final String[] ProviderVoiceCards = {"VoiceCards", "VoiceCards"};
    public static final String[] ProviderGetTjServices = {"GET.TJ Услуги", "GET.TJ Услуги"};
    public static final String[] ProviderGetTjBalance = {"GET.TJ Баланс", "GET.TJ Баланс"};
    public static final String[] ProviderBeelineRussia = {"Beeline (Россия)", "Beeline (Россия)"};
    public static final String[] ProviderMegafonRussia = {"Megafon (Россия)", "Megafon (Россия)"};
    public static final String[] ProviderTele2 = {"TELE2", "TELE2"};
    public static final String[] ProviderBeelineUzbekistan = {"Beeline (Узбекистан)", "Beeline (Узбекистан)"};
    public static final String[] ProviderBeelineUkraine = {"Beeline (Украина)", "Beeline (Украина)"};
    public static final String[] ProviderMtsBelarus = {"МТС (Беларусь)", "МТС (Беларусь)"};
    public static final String[] ProviderBeelineKazakhstan = {"Beeline (Казахстан)", "Beeline (Казахстан)"};
    public static final String[] ProviderBeelineKyrgyzstan = {"Beeline (Кыргызстан)", "Beeline (Кыргызстан)"};
    public static final String[] ProviderNurTelecomKyrgyzstan = {"НУР Телеком (Кыргызстан)", "НУР Телеком (Кыргызстан)"};
    public static final String[] ProviderMegaComKyrgyzstan = {"МегаКом (Кыргызстан)", "МегаКом (Кыргызстан)"};
    public static final String[] ProviderNtvPlus = {"НТВ+", "НТВ+"};
    public static final String[] ProviderRadugaTv = {"Радуга ТВ", "Радуга ТВ"};
    public static final String[] ProviderIspGameLine = {"ISP GameLine", "ISP GameLine"};
    /**
     * The last provider array; as with the others, both of its elements are the same string.
     */
    public static final String[] ProviderUnicorp = {"Unicorp", "Unicorp"};
    
    // Information
    public static final String[] LabelAgent = {"Агент:", "Agent:"};
    public static final String[] LabelTin = {"ИНН:", "TIN:"};
    public static final String[] LabelPhone = {"Контактный тел.:", "Phone:"};
    public static final String[] LabelProgram = {"Программа:", "Program:"};
    /**
     * The Russian title has an extra word beside "Мониторинг", so it is not interchangeable with
     * TitleMonitoring.
     */
    public static final String[] TitleMonitoringKiosk = {"Мониторинг АСО", "Monitoring kios"};
    public static final String[] LabelSupport = {"Служба поддержки:", "Support:"};
    /**
     * Both elements are the same string, so the support number is shown unchanged in either
     * language.
     */
    public static final String[] LabelSupportPhone = {"+992 (00) 000-00-00", "+992 (00) 000-00-00"};
    /**
     * A shorter label than LabelProgramVersion in the status updates group. Both end with a colon.
     */
    public static final String[] LabelVersion = {"Версия:", "Version:"};
    public static final String[] TitleAboutAgent = {"Об агенте", "About agent"};
    public static final String[] TitleAboutProgram = {"О программе", "About program"};
    public static final String[] TitleShortNotation = {"Краткие обозначения", "Short notation"};
    public static final String[] LabelMonitoringStatus = {"Статусы в мониторинге:", "Status of monitoring:"};
    /**
     * The monitoring status names. StatusFaulty and StatusNotWorking have the same English text,
     * colon included, as LabelFaultyTerminals and LabelNotWorking above, while their Russian
     * elements carry no colon.
     */
    public static final String[] StatusWorks = {"Работает", "Works"};
    public static final String[] StatusFaulty = {"Работает с ошибками", "Not work correctly:"};
    public static final String[] StatusNotWorking = {"Не работает", "Do not work:"};
    public static final String[] LabelReportStatus = {"Статусы в отчетах:", "Status reports:"};
    /**
     * These two have no colon in either language. The colon forms are LabelIncomeColon and
     * LabelOutgoingsColon in the getting-data group.
     */
    public static final String[] LabelOutgoings = {"Расход со счета", "Outgoings"};
    public static final String[] LabelIncome = {"Приход на счет", "Income"};
    public static final String[] LabelPaymentStatus = {"Статусы платежей:", "Status of payments:"};
    /**
     * Shares its Russian text with StatusOnCancel further down, but the English elements differ.
     * The same holds for StatusCancelPlacedByAgent and StatusOnCancelByAgent.
     */
    public static final String[] StatusCancelPlaced = {"Поставлен на отмену", "Placed on the abolition of"};
    /**
     * The English element "Wrong" also appears in the plural-style status filters such as
     * StatusWrongAlt, whose Russian element is a different word form.
     */
    public static final String[] StatusNotHeld = {"Не проведен", "Wrong"};
    public static final String[] StatusCancelPlacedByAgent = {"Поставлен на отмену агентом", "Placed on the abolition of agent"};
    public static final String[] StatusHeld = {"Проведен", "Held"};
    public static final String[] StatusCanceled = {"Отменен", "Canceled"};
    /**
     * StatusPartialCancel below uses the reverse Russian word order and another English phrase, so
     * the two do not match.
     */
    public static final String[] StatusPartiallyCanceled = {"Отменен частично", "Repealed in part"};
    public static final String[] StatusDeferred = {"Отложенный", "Deferred"};
    /**
     * The English element "During" is also the second part of StatusHeldDuring.
     */
    public static final String[] StatusInProgress = {"Проводится", "During"};
    
    // Authorization parameters
    public static final String[] LabelTerminalNumber = {"Номер терминала:", "Terminal:"};
    public static final String[] LabelUsername = {"Логин:", "Username:"};
    public static final String[] LabelPassword = {"Пароль:", "Password:"};
    /**
     * The label for the value asked for by PromptEnterSecurityCode.
     */
    public static final String[] LabelSecurityCode = {"Защитный код:", "Security code:"};
    /**
     * A title, so no colon, unlike the four field labels above it.
     */
    public static final String[] TitleAuthParameters = {"Параметры авторизации", "Auth parameters"};
    
    // Settings
    public static final String[] TitleCodeProtection = {"Защита PIN кодом", "Code protection"};
    public static final String[] TitleViewOptions = {"Параметры вида", "View options"};
    public static final String[] TitleLanguage = {"Язык", "Language"};
    /**
     * A long option text spanning three source lines. It is still a two-element array, with one
     * complete literal per language.
     */
    public static final String[] OptionShowTerminalName = {
        "Отображать название терминала в списке мониторинга",
        "Display name of the terminal in the list of monitoring"
    };
    /**
     * The same three-line layout as the previous option. The comma between the literals is the
     * only separator of the two languages.
     */
    public static final String[] OptionShowSubagentTerminals = {
        "Отображать терминалы субагентов в списке мониторинга",
        "Display terminals in the list of sub-agents monitoring"
    };
    
    // Status updates
    public static final String[] TitleStatusUpdates = {"Обновление статусов", "Status updates"};
    public static final String[] MessageStatusUpdating = {
        "Идет обновление статусов для терминалов, пожалуйста ждите",
        "Updating status to the terminal, please wait"
    };
    /**
     * A short message with no final period in either language.
     */
    public static final String[] MessageNoUpdateData = {"Нет данных для обновления", "No data to update"};
    public static final String[] LabelLastResponse = {"Последний ответ:", "Last response:"};
    public static final String[] LabelLastPayment = {"Последний платеж:", "Last payment:"};
    public static final String[] LabelStatus = {"Статус:", "Status:"};
    /**
     * LabelValidator below shares this English text, "Bill acceptor:", but has a different Russian
     * word. An English screen cannot tell the two apart.
     */
    public static final String[] LabelBillAcceptor = {"Купюроприемник:", "Bill acceptor:"};
    public static final String[] LabelBillCount = {"Кол-во купюр:", "Number of bills:"};
    public static final String[] LabelSum = {"Сумма:", "Sum:"};
    /**
     * A short form written in Cyrillic at index 0 and in Latin letters at index 1. LabelSmnColon
     * later adds a colon to the same text.
     */
    public static final String[] LabelSmnShort = {"смн.", "smn."};
    /**
     * LabelPrinterAlt holds exactly this pair.
     */
    public static final String[] LabelPrinter = {"Принтер:", "Printer:"};
    public static final String[] LabelSignal = {"Сигнал:", "Signal:"};
    public static final String[] LabelSimBalance = {"Баланс СИМ:", "SIM balance:"};
    public static final String[] LabelSimNumber = {"Номер СИМ:", "SIM number:"};
    /**
     * The asterisks are part of both literals, so they are shown as written in either language.
     */
    public static final String[] TitleTechParameters = {"***Технические параметры***", "***Tech parameters***"};
    public static final String[] LabelProgramVersion = {"Версия программы:", "Program version:"};
    public static final String[] LabelValidator = {"Валидатор:", "Bill acceptor:"};
    public static final String[] LabelPrinterAlt = {"Принтер:", "Printer:"};
    public static final String[] LabelModem = {"Модем:", "Modem:"};
    
    // Getting data
    public static final String[] TitleGettingData = {"Получение данных", "Getting the data"};
    public static final String[] MessageDataInProgress = {
        "Идет процесс получения данных, пожалуйста ждите",
        "The process of obtaining data, please wait"
    };
    /**
     * Both labels end with a colon in each language; the value shown after them follows the label
     * directly.
     */
    public static final String[] LabelFrom = {"От:", "From:"};
    public static final String[] LabelTo = {"Кому:", "To:"};
    /**
     * LabelGrandTotal below has a different Russian word but the same English "TOTAL:", so in
     * English the two totals read the same.
     */
    public static final String[] LabelTotal = {"ИТОГО:", "TOTAL:"};
    public static final String[] LabelGrandTotal = {"ВСЕГО:", "TOTAL:"};
    /**
     * The English element of LabelOutgoingsColon has no colon while its Russian one does. Text
     * placed after it therefore differs in punctuation by language.
     */
    public static final String[] LabelIncomeColon = {"Приход:", "Income:"};
    public static final String[] LabelOutgoingsColon = {"Расход:", "Outgoings"};
    public static final String[] LabelCount = {"Кол-во:", "Count:"};
    /**
     * The same pair as LabelSum, LabelSumAlt and LabelSumThird.
     */
    public static final String[] LabelSumColon = {"Сумма:", "Sum:"};
    
    // Messages
    public static final String[] ButtonDeleteAlt = {"Удалить", "Delete"};
    public static final String[] TitleGettingMessage = {"Получение сообщений", "Getting the message"};
    public static final String[] MessageReceivingInProgress = {
        "Идет процесс получения сообщений, пожалуйста ждите",
        "The process of receiving messages, please wait"
    };
    /**
     * A title. The empty-list message follows it, and TitleMessagesAlt repeats TitleMessages.
     */
    public static final String[] TitleMessageList = {"Список сообщений", "List of messages"};
    public static final String[] MessageNoNew = {"Нет новых сообщений", "No new message"};
    public static final String[] TitleMessagesAlt = {"Сообщения", "Messages"};
    /**
     * Despite the Button prefix, the Russian element is a noun, matching its use as a heading
     * word, with "Remove" in English.
     */
    public static final String[] ButtonRemove = {"Удаление", "Remove"};
    /**
     * Both elements end with an ellipsis, unlike most other progress messages in this class.
     */
    public static final String[] MessageDeletingInProgress = {
        "Идет процесс удаления сообщений, пожалуйста ждите...",
        "The process of deleting messages, please wait ..."
    };
    /**
     * The success and failure messages for deleting a single message, followed by the same pair of
     * messages for deleting all and for deleting read messages.
     */
    public static final String[] MessageDeleteSuccess = {
        "Сообщение успешно удалено",
        "Message(s) has been deleted"
    };
    public static final String[] MessageDeleteFailed = {
        "Невозможно удалить сообщение, попробуйте еще раз.",
        "You can not delete a message(s), please try again."
    };
    /**
     * A short action text, with no period, set between its progress and result messages.
     */
    public static final String[] ButtonRemoveAll = {"Удалить все", "Remove all"};
    public static final String[] MessageDeletingAllInProgress = {
        "Идет процесс удаления всех сообщений, пожалуйста ждите...",
        "The process of deleting all messages, please wait ..."
    };
    public static final String[] MessageAllDeleted = {
        "Все сообщения удалены.",
        "All messages are deleted."
    };
    public static final String[] MessageDeleteAllFailed = {
        "Невозможно удалить все сообщения попробуйте снова.",
        "Unable to delete all the messages, try again."
    };
    /**
     * The Russian element is a noun phrase and the English one a gerund. Both name the delete-read
     * action.
     */
    public static final String[] ButtonRemoveRead = {"Удаление прочитанных", "Removing read"};
    public static final String[] MessageDeletingReadInProgress = {
        "Идет процесс удаление прочитанных сообщений, пожалуйста ждите...",
        "The process of deleting read messages, please wait ..."
    };
    /**
     * Both elements end with a period, as do the other result messages in this group.
     */
    public static final String[] MessageAllReadDeleted = {
        "Все прочитанные сообщения успешно удалены.",
        "All read messages deleted successfully."
    };
    public static final String[] MessageDeleteMessagesFailed = {
        "Невозможно удалить сообщения попробуйте снова.",
        "Unable to delete messages, try again."
    };
    
    // Balance
    public static final String[] LabelBalanceAlt = {"Баланс", "Balance"};
    public static final String[] MessageBalanceInProgress = {
        "Идет процесс получения баланса, пожалуйста ждите",
        "The process of getting the balance, please wait"
    };
    /**
     * LabelSubagentBalanceAlt and MessageBalanceInProgressAlt repeat LabelSubagentBalance and
     * MessageBalanceInProgress word for word.
     */
    public static final String[] LabelSubagentBalanceAlt = {"Баланс субагентов", "Balance of subagents"};
    public static final String[] MessageBalanceInProgressAlt = {
        "Идет процесс получения баланса, пожалуйста ждите",
        "The process of getting the balance, please wait"
    };
    /**
     * No colon, so it reads as a standalone line rather than a label for a value.
     */
    public static final String[] LabelNoAgent = {"Нет агентов", "No agent"};
    public static final String[] LabelAgentAlt = {"Агент:", "Agent:"};
    /**
     * The three balance fields each end with a colon in both languages, ready for a number after
     * them.
     */
    public static final String[] LabelCurrentBalance = {"Текущий баланс:", "Balance:"};
    public static final String[] LabelOverdraft = {"Овердрафт:", "Overdraft:"};
    public static final String[] LabelAvailable = {"Можно израсходовать:", "Available:"};
    
    // Reports
    public static final String[] LabelInDate = {"За дату:", "In date:"};
    /**
     * MessageReportInProgressAlt, MessageReportInProgressThird and MessageReportInProgressFifth
     * hold this exact text. MessageReportInProgressFourth differs only in ending its Russian
     * element with two dots instead of three.
     */
    public static final String[] MessageReportInProgress = {
        "Идет процесс загрузки отчета, пожалуйста ждите...",
        "The process of downloading the report, please wait ..."
    };
    /**
     * The same pair recurs as MessageNotFoundAlt through MessageNotFoundSixth.
     */
    public static final String[] MessageNotFound = {"Нет требуемого", "Not found"};
    public static final String[] LabelInDateAlt = {"За дату:", "In date:"};
    public static final String[] LabelAgentId = {"ID агента:", "ID agent:"};
    public static final String[] LabelTerminals = {"Терминалы:", "Terminals:"};
    /**
     * Three filter choices. The same texts reappear with an Alt suffix a few lines down.
     */
    public static final String[] OptionAll = {"Все", "All"};
    public static final String[] OptionOwner = {"Собственные", "Owner"};
    public static final String[] OptionSubagencies = {"Субагентские", "Sub agencies"};
    
    /**
     * One of several report-loading progress texts with the same wording; editing one does not
     * change the others.
     */
    public static final String[] MessageReportInProgressAlt = {
        "Идет процесс загрузки отчета, пожалуйста ждите...",
        "The process of downloading the report, please wait ..."
    };
    public static final String[] MessageNotFoundAlt = {"Нет требуемого", "Not found"};
    public static final String[] LabelInDateAltTwo = {"За дату:", "In date:"};
    public static final String[] LabelAgentIdAlt = {"ID агента:", "ID agent:"};
    public static final String[] LabelTerminalsAlt = {"Терминалы:", "Terminals:"};
    public static final String[] OptionAllAlt = {"Все", "All"};
    public static final String[] OptionOwnerAlt = {"Собственные", "Owner"};
    public static final String[] OptionSubagenciesAlt = {"Субагентские", "Sub agencies"};
    /**
     * "Выберите" is the Russian form also used by ButtonSelectThird, ButtonSelectFourth and
     * ButtonSelectFifth, while ButtonSelect uses "Выбрать".
     */
    public static final String[] ButtonSelectAlt = {"Выберите", "Select"};
    
    /**
     * A label with a colon, followed by two report type options without one.
     */
    public static final String[] LabelReport = {"Отчет:", "Report:"};
    public static final String[] OptionExtended = {"Расширенный", "Extended"};
    public static final String[] OptionGeneralized = {"Обобщенный", "Generalized"};
    /**
     * The English element "Pays" has no colon while the Russian one does; LabelPaysAlt repeats
     * this pair.
     */
    public static final String[] LabelPayments = {"Платежи:", "Pays"};
    public static final String[] OptionAllThird = {"Все", "All"};
    /**
     * The three payment filters. StatusHeldFourth, StatusCanceledFifth and StatusWrongThird repeat
     * them.
     */
    public static final String[] StatusHeldAlt = {"Проведенные", "Held"};
    public static final String[] StatusCanceledAlt = {"Отмененные", "Canceled"};
    public static final String[] StatusWrongAlt = {"Не проведенные", "Wrong"};
    public static final String[] MessageReportInProgressThird = {
        "Идет процесс загрузки отчета, пожалуйста ждите...",
        "The process of downloading the report, please wait ..."
    };
    public static final String[] MessageNotFoundThird = {"Нет требуемого", "Not found"};
    
    /**
     * Shares its Russian text with TitleGettingData; only the English differs.
     */
    public static final String[] TitleRetrievingData = {"Получение данных", "Retrieving Data"};
    public static final String[] MessageDataInProgressAlt = {
        "Идет процесс получения данных, пожалуйста ждите",
        "The process of obtaining data, please wait"
    };
    /**
     * Same English as ButtonMore, with a different Russian word.
     */
    public static final String[] ButtonMoreAlt = {"Дополнительно", "More"};
    /**
     * Only the Russian element ends with a colon; LabelEncashmentId follows the same pattern.
     */
    public static final String[] LabelEncashment = {"Инкассация:", "Encashment"};
    /**
     * The same string of equals signs in both elements, so the separator looks the same in either
     * language.
     */
    public static final String[] SeparatorLine = {"===================", "==================="};
    public static final String[] LabelTerminalColon = {"Терминал:", "Terminal:"};
    public static final String[] LabelEncashmentId = {"ID инкасации:", "Encashment ID"};
    public static final String[] LabelDate = {"Дата:", "Date:"};
    /**
     * Both elements end with a colon, unlike LabelDate only in the added word for the server.
     */
    public static final String[] LabelServerDate = {"Дата на сервере:", "Server date:"};
    /**
     * Meant to be read together with LabelTrnTo. Placing a start number after this label and an
     * end number after LabelTrnTo, for example 5 and 9, reads "Trn. from 5 to 9" at index 1.
     */
    public static final String[] LabelTrnFrom = {"Транз.: с", "Trn. from"};
    public static final String[] LabelTrnTo = {"по", "to"};
    /**
     * Only the Russian element ends with a colon, and the English one is a single word.
     */
    public static final String[] TitleNoteStatistics = {"Статистика по купюрам:", "Statistic"};
    public static final String[] LabelSmnColon = {"смн.:", "smn.:"};
    public static final String[] LabelTotalAlt = {"ИТОГО:", "TOTAL:"};
    /**
     * A label for a count, with a colon in both languages.
     */
    public static final String[] LabelNote = {"Купюр:", "Notes:"};
    public static final String[] LabelSumAlt = {"Сумма:", "Sum:"};
    
    public static final String[] LabelInDateThird = {"За дату:", "In date:"};
    public static final String[] MessageReportInProgressFourth = {
        "Идет процесс загрузки отчета, пожалуйста ждите..",
        "The process of downloading the report, please wait ..."
    };
    public static final String[] MessageNotFoundFourth = {"Нет требуемого", "Not found"};
    /**
     * A longer label with a colon in both languages, placed after the fourth report-loading
     * message.
     */
    public static final String[] LabelOpeningBalance = {"Остаток на начало дня:", "Balance at the beginning of the day:"};
    
    /**
     * Holds the same pair as TitleSearchPayment, and TitleSearchPaymentAlt repeats it again.
     */
    public static final String[] ButtonSearchAlt = {"Поиск платежа", "Search"};
    public static final String[] MessageSearchInProgress = {
        "Идет поиск платежа, пожалуйста ждите",
        "Searching the payment, please wait"
    };
    /**
     * The Russian element names both a phone number and an account, while the English one uses the
     * single word "Account:".
     */
    public static final String[] LabelAccount = {"Номер телефона/счета:", "Account:"};
    public static final String[] LabelTerminalPlain = {"Терминал", "Terminal"};
    /**
     * OptionAllFourth and OptionAllFifth are two separate arrays with the same pair, one for the
     * terminal filter and one for the status filter.
     */
    public static final String[] OptionAllFourth = {"Все", "All"};
    public static final String[] LabelStatusAlt = {"Статус", "Status"};
    public static final String[] OptionAllFifth = {"Все", "All"};
    /**
     * Combines the held and in-progress status words into a single filter choice.
     */
    public static final String[] StatusHeldDuring = {"Проведенные, проводятся", "Held, during"};
    public static final String[] StatusWrongSecond = {"Не проведенные", "Wrong"};
    public static final String[] MessageNotFoundFifth = {"Нет требуемого", "Not found"};
    /**
     * ButtonRepayAlt holds this same pair.
     */
    public static final String[] ButtonRepay = {"Перепровести", "Re-pay"};
    
    public static final String[] LabelTerminalNumberAlt = {"Номер терминала:", "Terminal:"};
    /**
     * LabelProviderColon repeats this pair. The English element "Service" has no colon while the
     * Russian one does.
     */
    public static final String[] LabelProvider = {"Провайдер:", "Service"};
    public static final String[] LabelNumber = {"Номер:", "Nuber:"};
    /**
     * The two amount labels differ in punctuation in English: this one ends with a colon and
     * LabelBalanceSum does not.
     */
    public static final String[] LabelAmountFromCustomer = {"Сумма от клиента:", "Amount from the customer:"};
    public static final String[] LabelBalanceSum = {"Сумма к зачислению:", "The sum of the balance"};
    public static final String[] LabelTransaction = {"Транзакция:", "Transaction:"};
    public static final String[] LabelDateAlt = {"Дата:", "Date:"};
    public static final String[] LabelPayId = {"ID платежа:", "Pay ID:"};
    public static final String[] LabelPaymentStatusAlt = {"Статус платежа:", "Payment status:"};
    public static final String[] StatusHeldThird = {"Проведен", "Held"};
    /**
     * The result messages from here to MessageFatalError each come as a plain phrase without a
     * final period in both languages.
     */
    public static final String[] MessageProviderUnavailable = {"Провайдер временно не доступен", "Service temporarily unavailable"};
    public static final String[] MessageInvalidAccount = {"Неверный номер телефона/счета", "Invalid phone number/account"};
    public static final String[] MessageAccountNotFound = {"Абонент не найден", "The account can not be found"};
    public static final String[] MessageCancelImpossible = {"Отмена невозможна", "Can not be cancel"};
    public static final String[] MessageCompletionPending = {"Проведение платежа не окончено", "Implementation of payment is not completed"};
    /**
     * Shares its Russian text with StatusCancelPlaced but not its English text.
     */
    public static final String[] StatusOnCancel = {"Поставлен на отмену", "On cancellation"};
    public static final String[] StatusOnCancelByAgent = {"Поставлен на отмену агентом", "Placed on cancellation"};
    public static final String[] StatusCanceledFourth = {"Отменен", "Canceled"};
    public static final String[] StatusPartialCancel = {"Частично отменен", "Partially canceled"};
    public static final String[] StatusReperformed = {"Перепроведенный", "Re-performed"};
    /**
     * The English element reads as an error code style phrase, shorter than the Russian sentence.
     */
    public static final String[] MessageAgentBalanceError = {"Недостаточно средств у агента", "Agent's balance ERROR"};
    public static final String[] MessageAmountTooSmall = {"Сумма слишком мала", "Amount too small"};
    public static final String[] MessageAmountTooLarge = {"Сумма слишком велика", "Amount too large"};
    public static final String[] MessageFatalError = {"Не проведен или неизвестная ошибка", "Fatal ERROR"};
    
    /**
     * The title and button of the re-payment screen. The button repeats ButtonRepay.
     */
    public static final String[] TitleRepayment = {"Перепроведение", "Re-payment"};
    public static final String[] ButtonRepayAlt = {"Перепровести", "Re-pay"};
    public static final String[] LabelProviderColon = {"Провайдер:", "Service"};
    public static final String[] ButtonSelectThird = {"Выберите", "Select"};
    /**
     * Both elements end with a colon, ready for the new number after them.
     */
    public static final String[] LabelNewAccount = {"Новый номер телефона:", "New phone/account number:"};
    /**
     * The Russian element describes the action in full while the English one is a general wait
     * message.
     */
    public static final String[] MessageRepaymentInProgress = {
        "Идет процесс перепроведения платежа, пожалуйста ждите",
        "The process, please wait"
    };
    /**
     * Shown after the re-payment request, with a short English element.
     */
    public static final String[] MessageRepaymentAccepted = {
        "Заявка на перепроведение платежа принята",
        "Request accepted"
    };
    
    /**
     * ButtonClear and MessageClearCounter go together; the message ends with a question mark in
     * both languages.
     */
    public static final String[] ButtonClear = {"Сбросить", "Clear"};
    /**
     * The outgoing and incoming labels end with a colon, and LabelKb is a unit suffix with a
     * trailing period in both languages.
     */
    public static final String[] LabelOutgoing = {"Исходящий:", "Outgoing:"};
    public static final String[] LabelKb = {"кб.", "kb."};
    public static final String[] LabelIncoming = {"Входящий:", "Incoming:"};
    public static final String[] MessageClearCounter = {"Сбросить счетчик?", "Clear?"};
    
    /**
     * The date range labels each end with a colon in both languages.
     */
    public static final String[] LabelDateFrom = {"Дата с:", "Date from:"};
    public static final String[] LabelDateTo = {"Дата до:", "Date to:"};
    public static final String[] LabelAgentIdFourth = {"ID агента:", "ID agent:"};
    public static final String[] LabelTerminalFourth = {"Терминал:", "Terminal:"};
    public static final String[] ButtonSelectFourth = {"Выберите", "Select"};
    public static final String[] LabelReportAlt = {"Отчет:", "Report:"};
    
    /**
     * Two report titles without colons, followed by the payment filters for them.
     */
    public static final String[] TitleBreakdownByService = {"Разбивка по услугам", "Breakdown service"};
    public static final String[] TitleBreakdownByDate = {"Разбивка по дате", "The breakdown by date"};
    public static final String[] LabelPaysAlt = {"Платежи:", "Pays"};
    public static final String[] OptionAllSixth = {"Все", "All"};
    public static final String[] StatusHeldFourth = {"Проведенные", "Held"};
    public static final String[] StatusCanceledFifth = {"Отмененные", "Canceled"};
    public static final String[] StatusWrongThird = {"Не проведенные", "Wrong"};
    public static final String[] MessageReportInProgressFifth = {
        "Идет процесс загрузки отчета, пожалуйста ждите...",
        "The process of downloading the report, please wait ..."
    };
    public static final String[] MessageNotFoundSixth = {"Нет требуемого", "Not found"};
    public static final String[] LabelCountAlt = {"Кол-во:", "Count:"};
    public static final String[] LabelSumThird = {"Сумма:", "Sum:"};
    
    /**
     * The titles of the report list, all without colons in both languages.
     */
    public static final String[] TitleSearchPaymentAlt = {"Поиск платежа", "Search"};
    public static final String[] TitleHistoryCashDesk = {"История кассы", "History cash desk"};
    public static final String[] TitleHistoryExternalCash = {"История по банку", "History external cash"};
    public static final String[] TitleEncashmentHistory = {"История инкасаций", "Encashment history"};
    public static final String[] TitleTurnoverPeriod = {"Оборот за период", "Turnover for the period"};
    public static final String[] TitleDailyReport = {"Дневной отчет", "Daily report"};
    public static final String[] TitleTraffic = {"Трафик", "Traffic"};
    /**
     * The terminal control screen; its action labels follow.
     */
    public static final String[] TitleTerminalControl = {"Управление терминалами", "Control Terminals"};
    public static final String[] ButtonRun = {"Выполнить", "Run"};
    public static final String[] LabelTerminalControl = {"Терминал:", "Terminal:"};
    public static final String[] ButtonSelectFifth = {"Выберите", "Select"};
    public static final String[] LabelAction = {"Действие:", "Action:"};
    /**
     * The two actions carry no colon and read as imperative phrases in both languages.
     */
    public static final String[] ActionRestartTerminal = {"Перегрузить терминал", "Restart terminal"};
    public static final String[] ActionShutdownTerminal = {"Выключить терминал", "Shutdown terminal"};
    /**
     * The progress, failure and success messages for sending a terminal command.
     */
    public static final String[] MessageSendingInProgress = {
        "Идет процесс отправки данных, пожалуйста ждите",
        "The process of sending data, please wait"
    };
    /**
     * The failure text is a full request to retry, with no final period in either language.
     */
    public static final String[] MessageCommandFailed = {
        "Невозможно выполнить команду, попробуйте позже",
        "Could not run, please try later"
    };
    public static final String[] MessageCommandAccepted = {
        "Команда принята на обработку",
        "Command is accepted for processing"
    };
    /**
     * The Russian element is abbreviated with a period, while the English one spells out the
     * words.
     */
    public static final String[] ButtonLoadTerminals = {"Загр. терминалы", "Load terminals"};
    /**
     * The progress, success and empty-result messages for loading the terminal list.
     */
    public static final String[] MessageLoadingTerminals = {
        "Идет загрузка списка терминалов, пожалуйста ждите",
        "Loading list of terminals, please wait"
    };
    public static final String[] MessageTerminalsLoaded = {
        "Список терминалов успешно загружен",
        "List of terminals loaded successfully"
    };
    public static final String[] MessageNoTerminalsToLoad = {
        "Нет терминалов для загрузки",
        "There is no terminal for loading"
    };
    
    // Language selection
    public static final String[] PromptSelectLanguage = {"Выберите язык:", "Select language"};
    /**
     * The message itself tells the user to restart after changing the language. Nothing in this
     * class changes these arrays while the app runs.
     */
    public static final String[] MessageRestartAfterLanguage = {
        "Внимание: после смены языка перегрузите приложение",
        "Note: After changing the language restart the application"
    };
    /**
     * Both elements are "Русский", so the Russian option keeps its own name in either language.
     */
    public static final String[] LanguageRussian = {"Русский", "Русский"};
    
}
