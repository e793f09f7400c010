/*
 * Lets the user compose a social post with up to six images and text that highlights #topic#
 * spans, shows the current date and located city, and publishes it through PublishModel. Images
 * arrive from the launching intent, the capture screen or the gallery picker, and all of them
 * collect in imageList. Every change hands the adapter a fresh list from getImageList, which adds
 * an empty LocalMedia placeholder tile while fewer than six images are chosen. Publishing checks
 * login, images and text, shows a loading dialog and calls publishDynamic on a new thread; the
 * LiveData observers in startObserve then hide the dialog and either report an error or close the
 * screen.
 */
package com.mivotec.android.modulesocialshow.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.mivotec.android.modulesocialshow.R
import com.mivotec.android.modulesocialshow.adapter.PublishShowImageAdapter
import com.mivotec.android.modulesocialshow.databinding.PublishActivityBinding
import com.mivotec.android.modulesocialshow.util.GlideEngine
import com.mivotec.android.modulesocialshow.viewmodel.PublishModel
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.ZMRemindDialog
import com.mivotec.weather.modulesharedsource.base.model.AbstractConvoke
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.LifeShowData
import com.mivotec.weather.modulesharedsource.base.model.ResponseForShow
import com.mivotec.weather.modulesharedsource.utils.ARouterUtil
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import com.mivotec.weather.modulesharedsource.view.CustomBottomPicker
import kotlinx.android.synthetic.main.publish_activity.*

class PublishActivity : BaseVMActivity<PublishModel, PublishActivityBinding>() {

    // Filled in initView and indexed in initData with DateUtil.getTimeWeek(time) - 1, so a weekday
    // value of 1 maps to the first entry.
    private lateinit var mWeeks: Array<String>
    private lateinit var mAdapter: PublishShowImageAdapter
    // Holds only real images, never the placeholder tile that getImageList appends for the
    // adapter.
    private var imageList: MutableList<LocalMedia> = mutableListOf()

    companion object {
        // Shared by the capture screen and the gallery picker, so onActivityResult handles both
        // through one branch.
        var CHOOSE_IMAGE_REQUEST = 0xBD
    }


    override fun providerVMClass(): Class<PublishModel> = PublishModel::class.java

    override fun getLayoutId(): Int = R.layout.publish_activity

    override fun initIntent() {
        // If present, the folder's images replace imageList as a new mutable list.
        if (null != intent.getParcelableExtra<LocalMediaFolder>("INTENT_CONST_1")) {
            val media =
                    intent.getParcelableExtra<LocalMediaFolder>("INTENT_CONST_1") as LocalMediaFolder
            imageList = media.data.toMutableList()
        }
    }

    override fun initView() {
        // initData indexes this array, so it must be loaded before initData runs.
        mWeeks = resources.getStringArray(R.array.week_EEE)
        setToolbarTitle(R.string.publish_dynamic)
        showToolbarTxtMenu(R.string.publish, ContextCompat.getColor(this, R.color.sub_text_color))
        mAdapter = PublishShowImageAdapter(this)
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mRecyclerView.adapter = mAdapter
        edtContent.setMentionTextColor(ContextCompat.getColor(this, R.color.main_color))
        // Highlights text wrapped in two # signs that contains no @ or #, such as "#rain#", in the
        // main colour.
        edtContent.setPattern("#","#[^@#]+?#")

    }

    override fun initData() {
        val time = System.currentTimeMillis()
        tvTime.text = DateUtil.format(time, "yyyy年MM月 HH:mm")
        tvDate.text = DateUtil.format(time, "dd")
        // For example, a week value of 3 reads mWeeks[2].
        tvWeek.text = mWeeks[DateUtil.getTimeWeek(time) - 1]
        setLocation()
        // With no images this shows only the placeholder tile.
        mAdapter.updateData(getImageList())
    }

    override fun initLiveDataBus() {
        // Topics picked from search or from the hot list both go through addTopic; hot topic
        // content is asserted non-null.
        LiveDataBus.get().with("add_search_topic", AbstractConvoke::class.java).observe(this, Observer {
            addTopic(it.title)
        })
        LiveDataBus.get().with("add_hot_topic", LifeShowData::class.java).observe(this, Observer {
            addTopic(it.content!!)
        })
    }

    // Inserts at the cursor, or appends when there is no valid cursor or it sits at the end. With
    // 10 characters, a cursor at 4 inserts there, and a cursor at 10 appends.
    private fun addTopic(topic: String) {
        val start: Int = edtContent.getSelectionStart()
        val editable: Editable = edtContent.getEditableText()
        if (start < 0 || start >= editable.length) {
            editable.append(topic)
        } else {
            editable.insert(start, topic)
        }
    }


    private fun setLocation() {
        val city = DataLayerService.getDataService().getLocationCity(contentResolver)
        // Only the first city is used; if the list is null or empty the location label keeps its
        // layout text.
        if (city?.cities != null && city.cities.size > 0) {
            var cityInfo =
                    city.cities[0] as CityIdentityInfo
            Log.d(TAG, "city==${GSonUtil.gSonString(cityInfo)}")
            tvLocation.text = cityInfo?.cityFullName
        }
    }


    // Builds a new list on each call, so the adapter never holds imageList itself. For example, 4
    // images give 5 items with the placeholder, and 6 images give exactly 6.
    fun getImageList(): List<LocalMedia> {
        var itemList: MutableList<LocalMedia> = mutableListOf()
        itemList.addAll(imageList)
        if (itemList.isEmpty() || itemList.size < 6) {
            itemList.add(LocalMedia())
        }
        return itemList
    }

    override fun setListener() {

        mAdapter.setCallback(object : PublishShowImageAdapter.PublishShowImageCallback {
            override fun addImage() {
                CustomBottomPicker(this@PublishActivity)
                        .showAlert(resources.getStringArray(R.array.photo_array), object :
                                CustomBottomPicker.OnPickerSelectListener {
                            override fun onSelectItem(position: Int) {
                                // Index 0 opens the capture screen and index 1 opens the gallery,
                                // following the order of photo_array.
                                if (position == 0) {
                                    val intent = Intent(this@PublishActivity, CaptureActivity::class.java)
                                    intent.putExtra("INTENT_CONST_1", true)
                                    startActivityForResult(intent, CHOOSE_IMAGE_REQUEST)
                                } else if (position == 1) {
                                    openPhotoSelect()
                                }
                            }

                            override fun onCancel() {

                            }
                        })
            }

            override fun delete(position: Int) {
                // The placeholder is always last, so a real image's adapter position equals its
                // index in imageList.
                imageList.removeAt(position)
                mAdapter.updateData(getImageList())
            }

        })

        clAddTopic.setOnClickListener {
            val intent =
                    Intent(this@PublishActivity, SocialSearchActivity::class.java)
            // Tells the search screen it was opened to add a topic.
            intent.putExtra("isAddTopic", true)
            startActivity(intent)
        }


    }

    // maxSelectNum is 6 minus the images already chosen; for example, with 2 chosen the user can
    // pick up to 4 more.
    fun openPhotoSelect() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style) // 主题样式设置 R.style.picture.white.style
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(6 - imageList.size) // 最大图片选择数量
                .minSelectNum(1) // 最小选择数量
                .imageSpanCount(4) // 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true) // 是否可预览图片
                .isCamera(false) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .compress(true) // 是否压缩
                .synOrAsy(false) //同步true或异步false 压缩 默认同步
                .selectionMedia(ArrayList<LocalMedia>()) // 是否传入已选图片
                .minimumCompressSize(50) // 小于50kb的图片不压缩
                .forResult(CHOOSE_IMAGE_REQUEST) //结果回调onActivityResult code
    }

    // Checks run in order: login, then at least one image, then non-empty text. Each failure
    // returns before the loading dialog appears.
    override fun onTitleMenuClick() {
        MobClickAgentUtil.onEvent(this, "83", "点击发布动态")
        super.onTitleMenuClick()
        val baseData = BaseData.getIns(this)
        if (!baseData.isLogin) {
            ARouterUtil.toLoginActivity()
            return
        } else if (imageList.isEmpty()) {
            ToastUtils.makeText(this, "请至少选择一张图片~").show()
            return
        } else if (TextUtils.isEmpty(edtContent.text.toString())) {
            ToastUtils.makeText(this, "请输入内容~").show()
            return
        }
        showDialogLoading()
        val pics: ArrayList<String> = ArrayList()
        for (image: LocalMedia in imageList) {
            // Uploads each image's original path, not the compressed or cropped path.
            pics.add(image.path)
        }
        val time = System.currentTimeMillis().toString()
        // Produces "latitude,longitude,label text", for example "30.5,114.3,<city name>".
        val location = StringBuilder(BaseData.getIns(this).latitude).append(",")
                .append(BaseData.getIns(this).longitude).append(",")
                .append(tvLocation.text.toString()).toString()
        val cityId = BaseData.getIns(this).locateCityId
        val content = edtContent.text.toString()
        Log.d(TAG, "location==${location}")
        Log.d(TAG, "cityId==${cityId}")
        Log.d(TAG, "content==${content}")
        val topics: MutableList<String> = ArrayList()
        topics.add("")
        // The request runs off the main thread; its outcome comes back through the LiveData
        // observed in startObserve.
        val thread = Thread {
            mViewModel.publishDynamic(this, pics, time, ArrayList(),
                    content,
                    location,
                    cityId)
        }
        thread.start()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the capture screen and the gallery picker both land here, because they
        // share the request code.
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_IMAGE_REQUEST) {
            val images = PictureSelector.obtainMultipleResult(data)
            // 例如 LocalMedia 里面返回三种 path
            // 1.media.getPath(); 为原图 path
            // 2.media.getCutPath(); 为裁剪后 path 需判断 media.isCut(); 是否为 true
            // 3.media.getCompressPath(); 为压缩后 path 需判断 media.isCompressed(); 是否为 true
            // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
            for (media in images) {
                Log.i(TAG, "压缩---->" + media.compressPath)
                Log.i(TAG, "原图---->" + media.path)
                Log.i(TAG, "裁剪---->" + media.cutPath)
                Log.i(TAG, "Android Q 特有Path---->" + media.androidQToPath)
            }
            // The six-image limit comes only from the maxSelectNum given to the picker; nothing
            // here trims the list.
            imageList.addAll(images)
            mAdapter.updateData(getImageList())

        }
    }

    override fun startObserve() {
        // Any failure hides the loading dialog; only the message "20022" shows a specific toast,
        // and other failures show nothing here.
        mViewModel.mException.observe(this, Observer {
            hideDialogLoading()
            if (it.message.equals("20022")) {
                ToastUtils.makeText(this, "图片审核失败，请替换图片").show()
            }
        })
        // On success the user is told the post is under review and the screen closes.
        mViewModel.publishLiveData.observe(this, Observer<ResponseForShow> {
            hideDialogLoading()
            ToastUtils.makeSucceed(this, "发布成功，动态审核中").show()
            finish()
        })

    }

    // The hardware back key is consumed and routed through the same draft check as the toolbar
    // back button.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onTitleBackClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onTitleBackClick() {
        // Trimming means text that is only whitespace counts as empty, so leaving without images
        // or real text skips the dialog.
        if (imageList.isEmpty() && TextUtils.isEmpty(edtContent.text.toString().trim())) {
            super.onTitleBackClick()
        } else {
            ZMRemindDialog(this, getString(R.string.exit_publish_editor), object : ZMRemindDialog.OnViewClickListener {
                // Confirming discards the draft by finishing the screen; cancelling keeps the user
                // on it.
                override fun onConfirm() {
                    finish()
                }

                override fun onCancel() {
                }

            }).show()
        }
    }
}
