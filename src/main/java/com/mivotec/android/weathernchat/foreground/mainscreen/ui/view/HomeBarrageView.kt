/*
 * A RelativeLayout with a toggle icon that, on tap, fetches items for the current city id through
 * DataLayerService and drops those whose user id is in a stored block list. It then plays the
 * items one at a time as bubbles inside rlBarrage. Each bubble scales in from its bottom-right
 * corner. When its X scale ends, the next bubble is added and the current one slides up, fades and
 * is removed. barrageList is the shared state: the chain advances by index through it and stops
 * once the index passes its end, so emptying it ends playback. setCityId must be called before
 * taps do anything.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mivotec.android.modulesocialshow.activity.DynamicDetailActivity
import com.mivotec.android.modulesocialshow.bean.ShieldingUser
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.HomeBarrageViewBinding
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.model.VisionPicture
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader

class HomeBarrageView : RelativeLayout {

    constructor(context: Context) : super(context) {initView()}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {initView()}

    companion object {
        private const val TAG = "HomeBarrageView"
    }

    /**
     * Property initializers run before the secondary constructor bodies, so the binding already
     * exists when initView runs.
     */
    internal val mBinding = HomeBarrageViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Non-empty means bubbles are playing, so the next icon tap hides them instead of fetching
     * again.
     */
    internal var barrageList = listOf<WrappedShowData>()
    /**
     * True only while a fetch is pending; taps are ignored during that time.
     */
    internal var isRequest = false
    private var cityId = ""
    /**
     * For a 1080px-wide screen where 64dp is 192px, this is 540 - 192 = 348px, which caps both
     * text widths in each bubble.
     */
    private var contentMaxWidth = 0

    private fun initView(){
        contentMaxWidth = ScreenUtil.getScreenWidth(context) / 2 - ScreenUtil.dp2px(context,64f)
        initBarrage()
        // The event is logged before the guards, so every tap is counted, including ignored ones.
        mBinding.ivHomeMessage.setOnClickListener {
            MobClickAgentUtil.onEvent(context, "40","点击弹幕");
            if (TextUtils.isEmpty(cityId)) {
                return@setOnClickListener
            }
            if (isRequest)
                return@setOnClickListener
            if (barrageList.isNotEmpty())
                hideBarrage()
            else getBarrage()
        }
    }

    fun setCityId(cityId : String){
        this.cityId = cityId
    }

    /**
     * Reads the stored setting, which defaults to true. When the setting is off, the icon is
     * hidden and any playing bubbles are cleared.
     */
    fun initBarrage() {
        if (SPUtils.getBoolean(context, "setting_homepage_bubble",true)) {
            mBinding.ivHomeMessage.visibility = View.VISIBLE
        } else {
            mBinding.ivHomeMessage.visibility = View.GONE
            hideBarrage()
        }
    }

    private fun getBarrage() {
        isRequest = true
        DataLayerService.getDataService().getPeopleLife(cityId, "", BaseData.getIns(
            context
        ).userId, false, 20, object : ViewDataCallback<List<WrappedShowData>> {

            override fun onCompleted(responseFromPersist: List<WrappedShowData>) {
                //过滤屏蔽掉的用户
                val shieldingUser = SPUtils.getString(context, "shielding_user_list")
                var newResponseFromPersist = responseFromPersist
                // The block list is stored as JSON. A parse failure, or a null caught through !!,
                // is printed and the unfiltered list is kept.
                if (!TextUtils.isEmpty(shieldingUser)) {
                    try {
                        val bean: ShieldingUser =
                            GSonUtil.gSonToBean(shieldingUser, ShieldingUser::class.java)!!
                        val userId = bean.userIds
                        newResponseFromPersist =
                            newResponseFromPersist.filter { !userId.contains(it.usrId) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                barrageList = newResponseFromPersist
                // UI changes are posted to the Activity's UI thread. The container is widened to
                // half the screen before index 0 starts the chain.
                if (context is Activity) {
                    (context as Activity).runOnUiThread {
                        mBinding.rlBarrage.visibility = View.VISIBLE
                        mBinding.ivHomeMessage.setImageResource(R.mipmap.ic_home_barrage_pressed)
                        ScreenUtil.setViewWidth(
                            mBinding.rlBarrage,
                            ScreenUtil.getScreenWidth(context) / 2
                        )
                        addView(0)
                    }
                }
                // This is cleared right after posting, not when playback ends. Taps during
                // playback therefore reach hideBarrage because the list is non-empty.
                isRequest = false
            }

            override fun onError(errorCode: String) {
                isRequest = false
                ToastUtils.makeText(context, errorCode).show()
            }
        })
    }

    private fun addView(index: Int) {
        // End of the chain: the icon is reset and the list emptied so the next tap fetches again.
        // An empty result hits this at once, because 0 > -1.
        if (index > barrageList.size - 1) {
            mBinding.ivHomeMessage.setImageResource(R.mipmap.ic_home_barrage)
            barrageList = ArrayList()
            return
        }
        val barrageView = LayoutInflater.from(context).inflate(R.layout.home_barrage_item, null)
        val tvContent = barrageView.findViewById<TextView>(R.id.tvContent)
        val tvName = barrageView.findViewById<TextView>(R.id.tvName)
        tvContent.maxWidth = contentMaxWidth
        tvName.maxWidth = contentMaxWidth
        // The view must be added first, since a view inflated with a null root has no layout
        // params to adjust.
        mBinding.rlBarrage.addView(barrageView)
        val layoutParam = barrageView.layoutParams as LayoutParams
        barrageView.visibility = View.VISIBLE
        layoutParam.height = ScreenUtil.dp2px(
            context, 70f
        )
        // Every bubble is 70dp tall and pinned to the same bottom-end spot; only the animations
        // move it.
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_END)

        doAnim(barrageView, index)
    }

    /**
     * Emptying the list also stops any chain still animating, because the next addView(index + 1)
     * finds the index out of range.
     */
    private fun hideBarrage() {
        mBinding.ivHomeMessage.setImageResource(R.mipmap.ic_home_barrage)
        mBinding.rlBarrage.removeAllViews()
        barrageList = ArrayList()
    }

    private fun doAnim(barrageView: View, index: Int) {
        val barrage = barrageList[index]
        val cl = barrageView.findViewById<ConstraintLayout>(R.id.clBarrage)
        // Tapping a bubble opens DynamicDetailActivity with that item as an extra, then clears all
        // bubbles.
        barrageView.setOnClickListener {
            val intent = Intent(context, DynamicDetailActivity::class.java)
            intent.putExtra("INTENT_CONST_1", barrage)
            context.startActivity(intent)
            hideBarrage()
        }
        val tvContent = barrageView.findViewById<TextView>(R.id.tvContent)
        val tvName = barrageView.findViewById<TextView>(R.id.tvName)
        val ivAvatar = barrageView.findViewById<ImageView>(R.id.ivAvatar)


        cl.visibility = VISIBLE
        // Falls back to weather when shareContent is empty, and to usrId when the user name is
        // empty.
        tvContent.text =
            if (TextUtils.isEmpty(barrage.shareContent)) barrage.weather else barrage.shareContent
        val user = barrage.usr
        tvName.text = if (TextUtils.isEmpty(user.name)) user.usrId else user.name
        val pics: List<VisionPicture>? = barrage.picture
        // The first picture's thumbnail is used as the avatar; with no pictures, an empty URL is
        // passed to the loader.
        val url = if (!pics.isNullOrEmpty()) pics[0].thumbUrl else ""
        GlideImageLoader.create(ivAvatar).loadCirclePortrait(url)
        val animation: Animation = AlphaAnimation(0.0F, 1.0F)
        animation.duration = 1500
        tvContent.startAnimation(animation) //开始动画
        tvName.startAnimation(animation) //开始动画
        // The pivot is set at the bottom (70dp) and, below, at the measured right edge, so the
        // scale grows out of the bottom-right corner. The measure call is needed because cl is not
        // laid out yet and its width would still be 0.
        cl.pivotY = ScreenUtil.dp2px(context, 70f).toFloat()

//计算view的宽高
        cl.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        cl.pivotX = cl.measuredWidth.toFloat()

        val animatorSetX = ObjectAnimator.ofFloat(cl, "scaleX", 0f, 1f)
        val animatorSetY = ObjectAnimator.ofFloat(cl, "scaleY", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.setDuration(1500)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.play(animatorSetX).with(animatorSetY)
        animatorSet.start()

        animatorSetX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {

            }

            // Fires 1.5s after the start; the next bubble begins here, overlapping this one's
            // exit.
            override fun onAnimationEnd(p0: Animator?) {


                addView(index + 1)
                // cl's translationY goes from its current value to -140dp over 3s. The update
                // listener also sets the item root's y to the same value on each frame.
                val animator = ObjectAnimator.ofFloat(
                    cl,
                    "translationY",
                    -ScreenUtil.dp2px(context, 140f).toFloat()
                )
                val animatorAlpha = ObjectAnimator.ofFloat(cl, "alpha", 1f, 0f)
                animatorAlpha.duration = 1000 //动画时长
                // The fade runs from 1.8s to 2.8s, so the bubble is invisible before the slide
                // ends at 3s.
                animatorAlpha.startDelay = 1800
                animator.duration = 3000
                animator.interpolator = LinearInterpolator()
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator?) {

                    }

                    // The view is removed from rlBarrage only after the slide finishes, so
                    // finished bubbles do not pile up.
                    override fun onAnimationEnd(p0: Animator?) {
                        mBinding.rlBarrage.removeView(barrageView)
                    }

                    override fun onAnimationCancel(p0: Animator?) {

                    }

                    override fun onAnimationStart(p0: Animator?) {

                    }
                })
                animator.addUpdateListener {
                    val curValue = it.animatedValue as Float
                    barrageView.y = curValue
                    barrageView.invalidate()
                }
                animatorAlpha.start()
                animator.start()

            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }
        })
    }


}
