/*
 * Collects the endpoint URLs of the scene service as string constants, each formed by appending a
 * script path to one shared base. Changing only the base points every request at another host or
 * API version.
 */
package com.mivotec.common.network.weather.scene;

public class SceneUrl {
    /**
     * Ends with a slash, so every suffix below is written without a leading one; dropping it would
     * merge the version segment with the next path part.
     */
    public static final String SCENE_URL_BASE = "https://api.scene-host.example/corperation/2.1/";
    /**
     * Concatenating constants makes each field a compile-time constant, so classes that read them
     * get the value inlined at build time and must be rebuilt when the base changes.
     */
    public static final String SCENE_TOPIC = SCENE_URL_BASE + "community/get_weather_group_info_by_type2.php";
    public static final String SCENE_SHARE_GROUD = SCENE_URL_BASE + "community/get_weather_share_by_gid2.php";
    /**
     * Sits under community/statuses/, a deeper path than its neighbours.
     */
    public static final String SCENE_SHARE_VIDEO = SCENE_URL_BASE + "community/statuses/weather_add2.php";
    public static final String SCENE_PRAISE = SCENE_URL_BASE + "community/good_for_group_share_by_sid.php";
    public static final String SCENE_COMMENT = SCENE_URL_BASE + "community/send_weather_group_comment.php";
    public static final String SCENE_SECOND_COMMENT = SCENE_URL_BASE + "community/get_weather_comm_by_cid.php";
    public static final String SCENE_SECOND_WINNERS_LIST = SCENE_URL_BASE + "community/get_weather_winners_list.php";
    public static final String SCENE_COMMENTS_BY_SHAREID = SCENE_URL_BASE + "community/get_weather_comm_by_sid.php";
    public static final String SCENE_GET_SHARE_BY_UID = SCENE_URL_BASE + "community/get_weather_share_by_uid.php";
    /**
     * This and the report endpoint sit under statuses/ rather than community/, beneath the same
     * base.
     */
    public static final String SCENE_GET_SHARE_BY_SHARE_ID = SCENE_URL_BASE + "statuses/get_weather_share_by_id.php";
    public static final String SCENE_GET_NEWS_BY_UID = SCENE_URL_BASE + "community/get_new_msg_count_by_uid.php";
    public static final String SCENE_REPORT = SCENE_URL_BASE + "statuses/weather_report.php";
    public static final String SCENE_DELETE_SHARE = SCENE_URL_BASE + "community/del_share_by_sid.php";
    public static final String SCENE_SEARCH_TALK_LIST = SCENE_URL_BASE + "community/search_share_by_key.php";
    public static final String SCENE_SHARE_PIC = SCENE_URL_BASE + "community/send_weather_group_share.php";
    public static final String SCENE_GROUP = SCENE_URL_BASE + "community/get_weather_group_list.php";
    public static final String SCENE_MIX_GROUD = SCENE_URL_BASE + "community/get_weather_mix_share.php";

    /**
     * The two chat endpoints, for sending content and fetching it by receiver, sit under chat/.
     */
    public static final String SCENE_CHAT_SEND_CONTENT = SCENE_URL_BASE + "chat/weather_add.php";
    public static final String SCENE_CHAT_GET_CONTENT = SCENE_URL_BASE + "chat/get_weather_chat_by_receiver.php";

    public static final String SCENE_TALK_LIST = SCENE_URL_BASE + "community/get_weather_share_topic.php";
    public static final String SCENE_RELATE_TO_ME_NEW = SCENE_URL_BASE + "community/get_cg_relate_to_me_list_by_sid.php";
}
