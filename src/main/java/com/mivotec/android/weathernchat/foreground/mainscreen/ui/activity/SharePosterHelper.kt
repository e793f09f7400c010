/*
 * Keeps the locally stored share cards in line with the list the server returns, and turns the
 * stored cards into Poster items. getPosterList reads cards from the data service through the
 * content resolver, orders them by their numeric sort field, and copies each card's path and title
 * into a Poster. updatePoster asks the data service for the server's pictures. Its callback
 * compares them with the stored cards by id and ver, downloads files through Glide, and rewrites
 * or deletes store entries. The two methods share no state other than the store that the data
 * service reads and writes.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.ShareCard
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.ShareCardPic
import com.mivotec.weather.modulesharedsource.base.model.ShareCardPicList
import java.io.File
import java.util.Collections

class SharePosterHelper {

    private val TAG = SharePosterHelper::class.simpleName

    /**
     * Returns null rather than an empty list when the store has no cards, so callers must check
     * for null.
     */
    fun getPosterList(context: Context): MutableList<Poster>? {
        val shareCards =
            DataLayerService.getDataService().getShareCards(context.getContentResolver())
        var mPosterList: MutableList<Poster>? = null
        if (null != shareCards && shareCards.isNotEmpty()) {
            mPosterList = ArrayList()
            // Each sort string is compared as an integer, ascending, so sort values "3", "1", "2"
            // give order 1, 2, 3; a non-numeric sort value makes Integer.parseInt throw
            // NumberFormatException.
            Collections.sort(shareCards) { sc1: ShareCard, sc2: ShareCard ->
                Integer.parseInt(sc1.sort) - Integer.parseInt(sc2.sort)
            }
            for (shareCard in shareCards) {
                // Only imgPath and desc are filled in, so imgUrl stays an empty string.
                val poster = Poster("", "", "")
                poster.imgPath = shareCard.path
                poster.desc = shareCard.title
                mPosterList.add(poster)
            }
        }
        return mPosterList
    }

    fun updatePoster(context: Context) {
        DataLayerService.getDataService().getPicsOfShareCard(object : ViewDataCallback<HttpResultAlias<ShareCardPicList>> {
            override fun onCompleted(responseFromPersist: HttpResultAlias<ShareCardPicList>) {
                Log.e(TAG, "updatePoster onCompleted, " + responseFromPersist + " ")
                // data!! throws NullPointerException when the response carries no data, before
                // anything in the store changes.
                Log.e(
                    TAG,
                    "updatePoster size, " + responseFromPersist.data!!.pics.size + " "
                )
                val size = responseFromPersist.data!!.pics.size
                val shareCardPicsFromServer = responseFromPersist.data!!.pics
                if (size < 0) {
                    return
                }
                val shareCards =
                    DataLayerService.getDataService().getShareCards(context.getContentResolver())
                val needToUpdate: MutableList<ShareCardPic> = ArrayList()
                val needToDelete: MutableList<ShareCard> = ArrayList()
                if (null != shareCards && shareCards.isNotEmpty()) {
                    for (shareCardPic in shareCardPicsFromServer) {
                        // A server picture is queued when no stored card has its id, when the
                        // stored ver differs, or when the stored file is missing. For example,
                        // stored id 5 ver "2" with its file present, against server id 5 ver "2",
                        // is skipped, while server ver "3" is queued.
                        var needToAdd = true
                        for (shareCard in shareCards) {
                            if (shareCard.id == shareCardPic.id) {
                                //是否新增或更新
                                if (shareCard.ver != shareCardPic.ver) {
                                    needToAdd = true
                                } else {
                                    //判断本地文件是否存在，如果不存在同时从服务器下载
                                    val file = File(shareCard.path)
                                    if (file.exists()) {
                                        //未更新，图片存在
                                        needToAdd = false
                                    } else {
                                        //未更新，图片不存在，从服务器下载
                                        needToAdd = true
                                    }
                                }
                                // Matching stops at the first stored card with the same id, so
                                // later stored cards with that id are not checked.
                                break
                            }
                        }
                        if (needToAdd) {
                            needToUpdate.add(shareCardPic)
                        }
                    }
                    //是否需要删除
                    for (shareCard in shareCards) {
                        // A stored card is removed when no server picture shares its id.
                        var needToDel = true // needToDel：默认需要删除
                        for (shareCardPic in shareCardPicsFromServer) {
                            if (shareCard.id == shareCardPic.id) {
                                needToDel = false
                                break
                            }
                        }
                        if (needToDel) {
                            needToDelete.add(shareCard)
                        }
                    }
                } else {
                    // With an empty store, every server picture is queued for download.
                    for (shareCardPic in shareCardPicsFromServer) {
                        needToUpdate.add(shareCardPic)
                    }
                }

                //更新下载
                for (shareCardPic in needToUpdate) {
                    for (sc in shareCardPicsFromServer) {
                        // submit().get() blocks the calling thread until Glide has the file, and a
                        // failed load throws out of onCompleted, which skips the remaining writes
                        // and deletions.
                        val file = Glide.with(context)
                            .asFile()
                            .load(sc.url)
                            .submit()
                            .get()
                        val shareCard = ShareCard()
                        shareCard.path = file.absolutePath
                        shareCard.id = sc.id
                        shareCard.title = sc.title
                        shareCard.sort = sc.order
                        shareCard.ver = sc.ver
                        //更新
                        DataLayerService.getDataService()
                            .delShareCard(context.getContentResolver(), shareCard.id)
                        DataLayerService.getDataService()
                            .storeShareCard(context.getContentResolver(), shareCard)
                    }
                }

                //删除
                for (shareCard in needToDelete) {
                    // Deletions run after all downloads and remove store entries only; this code
                    // does not remove the image files from disk.
                    DataLayerService.getDataService()
                        .delShareCard(context.getContentResolver(), shareCard.id)
                }
            }

            override fun onError(errorCode: String) {
                // On error the failure is only logged and the store is left as it was.
                Log.e(TAG, "updatePoster onError, " + errorCode)
            }
        })
    }

    /**
     * The fields are var so getPosterList can create a Poster with empty strings and fill it in
     * afterwards.
     */
    data class Poster(
        var imgPath: String,
        var imgUrl: String,
        var desc: String
    )

}
