/*
 * Turns scene-service response objects into the Real* beans the rest of the app reads, and builds
 * the JSON body for a paged group-display request. convertGroupBean maps each group display one to
 * one, reading two summary lines from an embedded JSON string. convertShareBean maps each share
 * with its pictures or video attachments and its author. It then mixes around-data items into the
 * list at random positions, each built by aroundData2RealBean. No method keeps state between
 * calls.
 */
package com.mivotec.common.network.weather.scene;

import android.text.TextUtils;

import com.mivotec.common.network.weather.scene.bean.AroundData;
import com.mivotec.common.network.weather.scene.bean.RealBean;
import com.mivotec.common.network.weather.scene.bean.RealGroupBean;
import com.mivotec.common.network.weather.scene.bean.RealPicBean;
import com.mivotec.common.network.weather.scene.bean.RealUserBean;
import com.mivotec.common.network.weather.scene.rep.IdsPagingShareRep;
import com.mivotec.common.network.weather.scene.req.PagingGroupDispalyReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class SceneParserUtils {

    /**
     * Returns a new list with one bean per display in input order; null or empty input gives an
     * empty list, never null.
     */
    public static List<RealGroupBean> convertGroupBean(List<GroupDisplay> GroupDisplays) {
        List<RealGroupBean> realGroupBeans = new ArrayList<>();
        if (GroupDisplays == null || GroupDisplays.isEmpty()) {
            return realGroupBeans;
        }
        for (int i = 0; i < GroupDisplays.size(); i++) {
            RealGroupBean realGroupBean = new RealGroupBean();
            realGroupBean.setGroup_id(GroupDisplays.get(i).getGroup_id());
            realGroupBean.setGroup_name(GroupDisplays.get(i).getGroup_name());
            realGroupBean.setGroup_type(GroupDisplays.get(i).getGroup_type());
            realGroupBean.setGroup_icon_url(GroupDisplays.get(i).getGroup_icon());
            realGroupBean.setGroup_order(GroupDisplays.get(i).getGroup_order());
            realGroupBean.setGroup_share_time(GroupDisplays.get(i).getLast_update());
            try {
                // The display field must be JSON with string keys "1" and "2". If it does not
                // parse or a key is missing, getString throws, the trace is printed and the loop
                // goes on. When only "2" is missing, content is set but content1 is not.
                JSONObject display = new JSONObject(GroupDisplays.get(i).getDisplay());
                realGroupBean.setGroup_content(display.getString("1"));

                //群简介第二行
                realGroupBean.setGroup_content1(display.getString("2"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //群简介第三行
            realGroupBean.setGroup_content2(GroupDisplays.get(i).getContent());

            realGroupBean.setGroup_extend1(GroupDisplays.get(i).getContent_type());
            // titleInfo is read directly and converted with toString, so a null titleInfo throws
            // and aborts the whole conversion.
            realGroupBean.setGroup_extend2(GroupDisplays.get(i).titleInfo.toString());
            realGroupBean.setGroup_icon_local("");

            //当前话题状态
            realGroupBean.setAct_type(GroupDisplays.get(i).getActive_status());
            realGroupBean.setPartic_count(GroupDisplays.get(i).getPart_count());
            realGroupBean.setSource_type(GroupDisplays.get(i).getSource_type());

            //大奖信息
            realGroupBean.setPrize_info(GroupDisplays.get(i).getPrize_info());
            realGroupBean.setPrize_pics(GroupDisplays.get(i).getPrize_pics());

            //话题起始和结束时间
            realGroupBean.setStart_time(GroupDisplays.get(i).getStart_time());
            realGroupBean.setEnd_time(GroupDisplays.get(i).getEnd_time());

            //话题大奖规则
            realGroupBean.setPrize_rule(GroupDisplays.get(i).getPrize_rule());

            //发布话题的时间和状态
            realGroupBean.setPublish_time(GroupDisplays.get(i).getPublish_time());
            realGroupBean.setPublish_status(GroupDisplays.get(i).getPublish_status());

            realGroupBeans.add(realGroupBean);
        }
        return realGroupBeans;
    }

    /**
     * Fills the request object with fixed protocol values (version "2", code "001014", language,
     * OS and zeroed ids) plus the caller's uid and app id, then converts it to a JSONObject.
     */
    public static JSONObject getGroupReq(String CityCode, String uid, String appid, String groupType) {
        PagingGroupDispalyReq pagingGroupDispalyReq = new PagingGroupDispalyReq();
        pagingGroupDispalyReq.setProto_version("2");
        pagingGroupDispalyReq.setProto_code("001014");
        pagingGroupDispalyReq.setUid(uid);
        pagingGroupDispalyReq.setSesid("1");
        pagingGroupDispalyReq.setLan("CH");
        pagingGroupDispalyReq.setEnt_id("0");
        pagingGroupDispalyReq.setCoc_id("0");
        pagingGroupDispalyReq.setApp_id(appid);
        pagingGroupDispalyReq.setApp_ver("0");
        pagingGroupDispalyReq.setOs_type("android");
        // City and group type are set only when non-empty, so blank values leave the request
        // object's own defaults in place.
        if (!TextUtils.isEmpty(CityCode)) {
            pagingGroupDispalyReq.setCity_id(CityCode);
        }
        if (!TextUtils.isEmpty(groupType)) {
            pagingGroupDispalyReq.setGroup_type(groupType);
        }
        return new JSONObject(pagingGroupDispalyReq);

    }

    /**
     * A null response gives an empty list. When isTopic is true the share data is skipped and only
     * around items are returned. cityCode is applied to around items only, while shares keep the
     * city id sent by the server.
     */
    public static List<RealBean> convertShareBean(IdsPagingShareRep iPagingShareRep, String cityCode, boolean isTopic) {
        List<RealBean> realBeans = new ArrayList<>();
        if (iPagingShareRep == null) {
            return realBeans;
        }
        if (!isTopic) {
            ArrayList<ShareObject> shareObjects = iPagingShareRep.getData();
            for (int i = 0; i < shareObjects.size(); i++) {

                RealBean realBean = new RealBean();
                realBean.setReal_share_id(shareObjects.get(i).getShare_id());
                realBean.setReal_user_id(shareObjects.get(i).getFrom());
                realBean.setReal_wea_content(shareObjects.get(i).getSubject());
                realBean.setReal_share_content(shareObjects.get(i).getContent());
                realBean.setReal_share_time(shareObjects.get(i).getDate());
                realBean.setReal_phone_id(shareObjects.get(i).getLocalid());
                realBean.setReal_geo(shareObjects.get(i).getLocation());
                realBean.setReal_comments(shareObjects.get(i).getComments_count());
                realBean.setReal_likes(shareObjects.get(i).getGood_count());
                realBean.setReal_type(shareObjects.get(i).getMsg_type());
                realBean.setReal_city_id(shareObjects.get(i).getThird_part_extend());
                realBean.setReal_category(shareObjects.get(i).getType());
                realBean.setReal_group_id(shareObjects.get(i).getGroup_id());
                // Both hotness and browse count come from the same browse counter.
                realBean.setReal_hot(shareObjects.get(i).getBrowse_cnt());
                realBean.setReal_browse(shareObjects.get(i).getBrowse_cnt());
                realBean.setReal_extend1("");
                realBean.setReal_extend2("");
                realBean.setReal_extend3("");
                realBean.setReal_extend4("");
                // Only extend5 carries data, the like flag; the other extend fields are blank.
                realBean.setReal_extend5(shareObjects.get(i).getGood_flag());
                realBean.setReal_extend6("");
                realBean.setReal_extend7("");
                realBean.setReal_extend8("");

                ArrayList<RealPicBean> realPicBeans = new ArrayList<>();
                // Message type "10" reads attachments, parsing each detail string as JSON for
                // downloadUrl and md5. optString yields empty text for a missing key. If the
                // detail is not JSON at all, the raw detail becomes the URL and md5 stays empty.
                if ("10".equals(shareObjects.get(i).getMsg_type())) {
                    ArrayList<Attachments> real_video = new ArrayList<>();
                    real_video = shareObjects.get(i).getAttachments();
                    if (real_video != null && real_video.size() > 0) {
                        for (int k = 0; k < real_video.size(); k++) {
                            RealPicBean realPicBean = new RealPicBean();
                            realPicBean.setPic_share_id(shareObjects.get(i).getShare_id());
                            String detial = real_video.get(k).getDetail();
                            String json = detial;
                            String md5 = "";
                            try {
                                JSONObject jsonOBJ = new JSONObject(detial);
                                json = jsonOBJ.optString("downloadUrl");
                                md5 = jsonOBJ.optString("md5");
                            } catch (Exception e) {
                            }
                            realPicBean.setPic_original_url(json);
                            realPicBean.setPic_original_local(md5);
                            // The thumbnail URL slot receives the attachment's index, and extend1
                            // receives its type.
                            realPicBean.setPic_thumb_url(real_video.get(k).getIndex());

                            realPicBean.setPic_thumb_local("");
                            realPicBean.setPic_extend1(real_video.get(k).getType());
                            realPicBean.setPic_extend2("");
                            realPicBeans.add(realPicBean);
                        }
                    }

                } else if ("1".equals(shareObjects.get(i).getMsg_type())) {
                    ArrayList<CyPic> real_photo = new ArrayList<CyPic>();
                    real_photo = shareObjects.get(i).getPic();
                    if (real_photo != null && real_photo.size() > 0) {
                        for (int k = 0; k < real_photo.size(); k++) {
                            RealPicBean realPicBean = new RealPicBean();
                            realPicBean.setPic_share_id(shareObjects.get(i).getShare_id());
                            realPicBean.setPic_original_url(real_photo.get(k).getOriginal().getUrl());
                            realPicBean.setPic_original_size(real_photo.get(k).getOriginal().getSize());
                            realPicBean.setPic_thumb_url(real_photo.get(k).getThumbnail().getUrl());
                            realPicBean.setPic_thumb_size(real_photo.get(k).getThumbnail().getSize());
                            realPicBean.setPic_original_local("");
                            realPicBean.setPic_thumb_local("");
                            realPicBean.setPic_extend1("1");
                            realPicBean.setPic_extend2("");
                            realPicBeans.add(realPicBean);
                        }
                    }
                }
                realBean.setmRealPicBean(realPicBeans);

                // Only id, name and icon URL come from the server; the login, token and nickname
                // fields are blank.
                RealUserBean realUserBean = new RealUserBean();
                realUserBean.setUser_id(shareObjects.get(i).getUser().getId());
                realUserBean.setUser_name(shareObjects.get(i).getUser().getName());
                realUserBean.setUser_icon_url(shareObjects.get(i).getUser().getHeadurl());
                realUserBean.setUser_icon_local("");
                realUserBean.setUser_is_login("");
                realUserBean.setUser_nick("");
                realUserBean.setUser_token("");
                realUserBean.setUser_other_id("");
                realUserBean.setUser_other_token("");
                realUserBean.setUser_extend1("");
                realUserBean.setUser_extend2("");
                realBean.setmRealUserBean(realUserBean);

                realBeans.add(realBean);
            }
        }
        // shuffle reorders the response's own list in place, and the Random is seeded from the
        // clock, so placement differs between calls.
        if (iPagingShareRep.getAround_data().size() > 0) {
            Collections.shuffle(iPagingShareRep.getAround_data());
            Random random = new Random(System.currentTimeMillis());
            // The size is taken before any insert, so each index falls below the original share
            // count. With shares A, B, C, nextInt(3) picks 0 to 2, so X at 2 gives A, B, X, C, and
            // the last share always stays last. With no shares every item goes to index 0, which
            // reverses the shuffled order.
            int realBeanSize = realBeans.size();
            for (int i = 0; i < iPagingShareRep.getAround_data().size(); i++) {
                RealBean realBean = aroundData2RealBean((AroundData) iPagingShareRep.getAround_data().get(i));
                // Replaces the empty city id set by aroundData2RealBean with the caller's city.
                realBean.setReal_city_id(cityCode);

                // insert around data at random positions among the share items
                int randomIndex = 0;
                if (realBeanSize > 0) {
                    randomIndex = random.nextInt(realBeanSize);
                }
                realBeans.add(randomIndex, realBean);
            }
        }
        return realBeans;
    }

    /**
     * Builds a share-like bean from one around item. The share id is a UUID made from the hash
     * codes of name and content, so two items with the same name and content get the same id. The
     * single picture reuses that id as its share id.
     */
    private static RealBean aroundData2RealBean(AroundData aroundData) {
        RealBean realBean = new RealBean();
        realBean.setReal_share_id((new UUID(aroundData.around_name.hashCode(), aroundData.around_cont.hashCode())).toString());
        realBean.setReal_user_id("");
        realBean.setReal_wea_content(aroundData.around_name);
        realBean.setReal_share_content(aroundData.around_cont);
        // String concatenation turns the date and the like count into text.
        realBean.setReal_share_time(aroundData.pub_date + "");
        realBean.setReal_phone_id("");
        realBean.setReal_geo("");
        realBean.setReal_comments("");
        realBean.setReal_likes(aroundData.around_like + "");
        realBean.setReal_type("1");
        realBean.setReal_city_id("");
        realBean.setReal_category("100");
        realBean.setReal_group_id(aroundData.id);
        realBean.setReal_hot("1");
        realBean.setReal_extend1("");
        realBean.setReal_extend2("");
        realBean.setReal_extend3("");
        realBean.setReal_extend4("");
        realBean.setReal_extend5("");
        realBean.setReal_extend6("");
        // titleInfo and the event text are stored in extend7 and extend8.
        realBean.setReal_extend7(aroundData.titleInfo.toString());
        realBean.setReal_extend8(aroundData.around_event);
        ArrayList<RealPicBean> realPicBeans = new ArrayList<>();
        // One picture whose original and thumbnail both use the icon URL and the image size.
        RealPicBean realPicBean = new RealPicBean();
        realPicBean.setPic_share_id(realBean.getReal_share_id());
        realPicBean.setPic_original_url(aroundData.around_icon);
        realPicBean.setPic_original_size(aroundData.imageSize);
        realPicBean.setPic_thumb_url(aroundData.around_icon);
        realPicBean.setPic_thumb_size(aroundData.imageSize);
        realPicBean.setPic_original_local("");
        realPicBean.setPic_thumb_local("");
        realPicBean.setPic_extend1("1");
        realPicBean.setPic_extend2("");

        realPicBeans.add(realPicBean);
        realBean.setmRealPicBean(realPicBeans);


        // Only the author name is set; the id and the other user fields keep whatever the bean
        // starts with.
        RealUserBean realUserBean = new RealUserBean();
        realUserBean.setUser_name(aroundData.author);
        realBean.setmRealUserBean(realUserBean);
        return realBean;
    }

    /**
     * Has an empty body and does nothing when called.
     */
    public void getNegativeScreenBusiness() {
    }
}
