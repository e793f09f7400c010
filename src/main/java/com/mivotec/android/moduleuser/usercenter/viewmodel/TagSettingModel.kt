/*
 * Holds tag-editing state for the signed-in user: getAllTags loads the user and the server's tag
 * list, and onGetAllTagsResult posts the full list and the user's own tags into allTagsLiveData.
 * addTag and removeTag edit the user's tag list in place inside that LiveData value.
 * updateUserTags sends the edited names to the server and reports through tagUpdateResult.
 * getAllTags must run first, since it sets mUserInfo, which updateUserTags requires.
 */
package com.mivotec.android.moduleuser.usercenter.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.mivotec.android.moduleuser.usercenter.bean.TagsData
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.Tag
import com.mivotec.weather.modulesharedsource.base.model.TagAttr
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.utils.StateData

import java.util.ArrayList

class TagSettingModel : BaseViewModel() {
    /**
     * Last user state matching the server; replaced only after a confirmed profile update.
     */
    internal var mUserInfo: UsrInfo? = null
    val tagUpdateResult:MutableLiveData<StateData<*>> = MutableLiveData()
    val allTagsLiveData: MutableLiveData<StateData<TagsData>> = MutableLiveData()
    fun removeTag(tag: TagAttr) {
        val stateData = allTagsLiveData.value
        val list = stateData?.data?.mMyTags
        if (!list.isNullOrEmpty()) {
            // The list is mutated in place, so the same StateData is set again to notify
            // observers; nothing is set when the tag was absent.
            if(list.remove(tag)){
                allTagsLiveData.value = stateData
            }
        }
    }
    fun addTag(tag: TagAttr): Boolean {
        val stateData = allTagsLiveData.value
        val list = stateData?.data?.mMyTags
        if (!list.isNullOrEmpty()) {
            val size=list.size
            // Duplicates are found with equals and rejected; an empty list skips this check.
            for(i in 0 until size){
                if(tag==list[i]){
                    return false
                }
            }
        }
        // If no list is loaded yet, nothing is added, but observers are still notified.
        list?.add(tag)
        allTagsLiveData.value = stateData
        return true
    }

    fun getAllTags(context: Context) {
        launch {
            val user = UserService.get(context).getUser()
            if (user == null) {
                onGetAllTagsResult(false,"account not login", null, null)
            } else {
                mUserInfo = user
                allTagsLiveData.postValue(StateData.loading(null))
                DataLayerService.getDataService().getTagList(object : ViewDataCallback<HttpResult<Tag>>{
                    override fun onCompleted(responseFromPersist: HttpResult<Tag>) {
                        // resultCode "0" marks success; data must then be non-null or the !!
                        // throws.
                        if ("0" == responseFromPersist.resultCode){
                            val allTag: List<TagAttr> = responseFromPersist.data!!.tagList
                            if(allTag.isNotEmpty()){
                                onGetAllTagsResult(true,"", allTag, user)
                            }else{
                                onGetAllTagsResult(false,"empty tag list", allTag, user)
                            }
                        } else {
                            onGetAllTagsResult(false,"errorCode: ${responseFromPersist.resultCode}", emptyList(), user)
                        }
                    }

                    override fun onError(errorCode: String) {
                        onGetAllTagsResult(false,"errorCode: $errorCode", null, user)
                    }
                })
            }
        }
    }

    /**
     * A null user, or any failure or empty list, posts fail with the message. Success builds my
     * tags by matching each of the user's tag names against allTag by name, in the user's order.
     * Example: user tags ["a","c"] with allTag [a,b,c] give myTags [a,c] and allTags [a,b,c];
     * names not in allTag are dropped.
     */
    fun onGetAllTagsResult(success: Boolean, message:String, allTag: List<TagAttr>?,userInfo: UsrInfo?) {
        if(userInfo==null){
            allTagsLiveData.postValue(StateData.fail<TagsData>("account not login", null))
            return
        }
        if (!success || allTag.isNullOrEmpty()) {
            allTagsLiveData.postValue(StateData.fail<TagsData>(message, null))
        } else {
            val allTags = ArrayList<TagAttr>();
            allTags.addAll(allTag)
            val tags = userInfo.tags
            val myTags = ArrayList<TagAttr>()
            val size=tags.size
            for(i in 0 until size){
                val tag = tags[i]
                val allTagSize = allTag.size
                for(i in 0 until allTagSize){
                    if(tag==allTag[i].name){
                        // A new TagAttr is built from the server entry, so myTags holds objects
                        // separate from allTags' entries.
                        myTags.add(TagAttr(allTag[i].blockColor,allTag[i].fontColor,allTag[i].fontSize,allTag[i].id,allTag[i].name))
                    }
                }
            }
            allTagsLiveData.postValue(StateData.success(TagsData(myTags, allTags)))
        }
    }


    fun updateUserTags(context: Context, tagList : List<TagAttr>) {
        if(mUserInfo==null){
            tagUpdateResult.postValue(StateData.fail<TagsData>("用户未登录", null))
            return
        }

        val tagStringList = ArrayList<String>()
        // Edits a copy so that mUserInfo keeps the old tags unless the server confirms the change.
        val usrInfo = mUserInfo!!.copy()

        val size=tagList.size
        for(i in 0 until size){
            tagStringList.add(tagList[i].name)
        }

        usrInfo.tags = tagStringList

        launch {
            tagUpdateResult.postValue(StateData.loading(null))
            DataLayerService.getDataService().updateUsrProfile(
                usrInfo, object : ViewDataCallback<HttpResult<String>>{
                    override fun onCompleted(responseFromPersist: HttpResult<String>) {
                        // Both the result code and the returned data must be "0"; only then are
                        // the stored user in UserService and mUserInfo updated.
                        if("0"==responseFromPersist.resultCode && "0" == responseFromPersist.data){
                            UserService.get(context).onUpdateUserInfo(usrInfo);
                            mUserInfo = usrInfo
                            tagUpdateResult.postValue(StateData.success(null))
                        }else{
                            tagUpdateResult.postValue(StateData.fail("errCode: ${responseFromPersist.resultCode}, errMsg: ${responseFromPersist.rtnMsg}", null))
                        }
                    }

                    override fun onError(errorCode: String) {
                        tagUpdateResult.postValue(StateData.fail(errorCode, null))
                    }
                })
        }
    }

}
