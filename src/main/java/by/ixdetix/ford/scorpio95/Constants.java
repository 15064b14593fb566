package by.ixdetix.ford.scorpio95;

public class Constants
{
    /**
     * Key for custom handling when a chat notification is received.
     */
    public static final String NOTIFICATION ="chat_notify"; //кодовое слово для кастомих действий при получении нотификашки

    /**
     * Name of the value that stores the chat status flag.
     */
    public static final String INSTANCE_ID_TOKEN_RETRIEVED ="iid_token_retrieved"; //имя переменной статуса чата
    public static final String ADMIN_TOPIC ="admin_topic"; //топик для рассылки сообщений ADMIN
    public static final String CHAT_TOPIC = "chat_topic"; //топик для рассылки сообщений ВСЕМ

    /**
     * Relative paths of bundled PDF files, handed to FragmentPDFDoc.
     */
    public static final String SCHEME_CUSTOM_A4LDE_WIRE="bin/data_cust_a4lde_wire.bin";
    public static final String SCHEME_CUSTOM_EDIS_WIRE="bin/data_cust_edis_wire.bin";
    public static final String MOTORCRAFT_CONNECTORS_CATALOG = "bin/data_cust_connectors.bin";

    public static final String SPLASH_VIDEO = "splash";

    public static final String MSG_LENGTH= "friendly_msg_length";
    public static final String MSG_DEF_COUNT= "msg_count";
}
