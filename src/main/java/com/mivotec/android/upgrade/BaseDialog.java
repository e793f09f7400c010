/*
 * Builds and shows an upgrade prompt dialog whose content and button actions are set through the
 * nested Builder before display. The Builder writes straight into one privately constructed
 * dialog, and create hands back that same instance. Values are applied only by show(boolean):
 * super.show() runs onCreate, which inflates the layout and looks up the views, then the private
 * show copies the stored values into them. Type 1 shows a swipeable pager of images loaded from
 * URLs; any other type shows the text layout and wires the left button.
 */
package com.mivotec.android.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class BaseDialog extends Dialog {
	private TextView tvTitle;
	private TextView tvMsg;
	private ViewPager viewPager;
	private ArrayList<View> viewList;
	private View tvLeft,tvRight,tvLeftImage;

	private TextView tvVersion;
	private String mTitle;
	private String mMessage;

	private String leftText;//左侧显示文字
	private String rightText;

	private TextView tvTips;
	private String mTips = "";
	private String mVersionNmae = "";

	private View imageLayout,textLayout;
	/**
	 * Starts empty and is replaced by setImgList; when type is 1 the list must not be null, since
	 * show iterates it.
	 */
	private ArrayList<String> mImgList = new ArrayList<String>();
	private int mType;
	private View.OnClickListener onLeftListener,onRightListener;
	/**
	 * Both button listeners start as this one, so a button with no listener set cancels the
	 * dialog, which also fires any OnCancelListener.
	 */
	private View.OnClickListener onDefaultClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			cancel();
		}
	};

	private BaseDialog(Context context) {
		super(context, R.style.Theme_CustomDialog);
		this.onLeftListener = onDefaultClickListener;
		this.onRightListener = onDefaultClickListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_dialog);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvMsg = (TextView) findViewById(R.id.tv_message);
		tvVersion = findViewById(R.id.tv_version);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tvTips = (TextView) findViewById(R.id.tv_tips);
		imageLayout = findViewById(R.id.image_content);
		textLayout = findViewById(R.id.text_content);

		tvLeft = findViewById(R.id.tv_left);
		tvRight = findViewById(R.id.tv_right);
	}

	public void show(boolean hideRight) {
		// super.show() must run first because it triggers onCreate on first display, which assigns
		// every view field used by the private show.
		super.show();
		show(this,hideRight);
	}

	private void show(BaseDialog dialog,boolean hideRight) {
		// Each text is applied only when non-empty, so unset values keep whatever the layout
		// already shows.
		if(!TextUtils.isEmpty(mTitle))  {
			tvTitle.setText(mTitle);
		}
		
		if(!TextUtils.isEmpty(mMessage)) {
			tvMsg.setText(mMessage);
		}

		if (!TextUtils.isEmpty(mVersionNmae)) {
			// A version name of "2.1.0" is displayed as "V2.1.0".
			tvVersion.setText("V"+mVersionNmae);
		}

		if (!TextUtils.isEmpty(mTips)) {
			tvTips.setText(mTips);
		}

		// The buttons are held as plain View, so text is set only when the layout supplies a
		// TextView.
		if (!TextUtils.isEmpty(leftText) && tvLeft instanceof TextView) {
			((TextView) tvLeft).setText(leftText);
		}

		if (!TextUtils.isEmpty(rightText) && tvRight instanceof TextView) {
			((TextView) tvRight).setText(rightText);
		}

		// Image mode hides the text area and tips, and never attaches the left listener.
		if(mType == 1) {
			imageLayout.setVisibility(View.VISIBLE);
			textLayout.setVisibility(View.GONE);
			tvTips.setVisibility(View.GONE);
			LayoutInflater.from(getContext());
			viewList = new ArrayList<View>();
			// One ImageView per URL in list order, so page index equals list index.
			for (String url : mImgList) {
				ImageView imageView = new ImageView(getContext());
				try {
					// A failed load request is only printed; the view is still added, keeping page
					// count equal to URL count.
					Glide.with(getContext().getApplicationContext())
							.load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
							.into(imageView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				viewList.add(imageView);
			}

			// Each page's key object is its own view, so isViewFromObject is an identity check.
			PagerAdapter adapter = new PagerAdapter() {
				@Override
				public void destroyItem(ViewGroup container, int position,
						Object object) {
					container.removeView(viewList.get(position));
				}

				@Override
				public int getCount() {
					return viewList.size();
				}

				@Override
				public Object instantiateItem(ViewGroup container, int position) {
					container.addView(viewList.get(position));
					return viewList.get(position);
				}

				@Override
				public boolean isViewFromObject(View view, Object object) {
					return view == object;
				}
			};
			viewPager.setAdapter(adapter);
		} else {
			imageLayout.setVisibility(View.GONE);
			textLayout.setVisibility(View.VISIBLE);
			tvLeft.setOnClickListener(dialog.onLeftListener);
		}

		tvRight.setOnClickListener(dialog.onRightListener);
		// Only hides; nothing here makes the right button visible again on a later show(false).
		if (hideRight) {
			tvRight.setVisibility(View.GONE);
		}
	}

	public static class Builder {
		private BaseDialog mDialog;

		/**
		 * The dialog exists from construction, and every setter mutates it directly.
		 */
		public Builder(Context context) {
			mDialog = new BaseDialog(context);
		}

		public Builder setTitle(String title){
			mDialog.mTitle = title;
			return this;
		}
		
		public Builder setMessage(String message) {
			mDialog.mMessage = message;
			return this;
		}

		public Builder setImgList(ArrayList<String> imgLists) {
			mDialog.mImgList = imgLists;
			return this;
		}

		public Builder setType(int type) {
			mDialog.mType = type;
			return this;
		}

		public Builder setTips(String tips) {
			mDialog.mTips = tips;
			return this;
		}

		public Builder setVersionName(String versionName) {
			mDialog.mVersionNmae = versionName;
			return this;
		}

		public Builder setLeftClick(View.OnClickListener onLeftListener) {
			mDialog.onLeftListener = onLeftListener;
			return this;
		}

		/**
		 * The one-argument overload changes only the listener and keeps any earlier text.
		 */
		public Builder setLeftClick(String left, View.OnClickListener onLeftListener) {
			mDialog.leftText = left;
			mDialog.onLeftListener = onLeftListener;
			return this;
		}

		public Builder setRightClick(View.OnClickListener onRightListener) {
			mDialog.onRightListener = onRightListener;
			return this;
		}

		public Builder setRightClick(String right, View.OnClickListener onRightListener) {
			mDialog.rightText = right;
			mDialog.onRightListener = onRightListener;
			return this;
		}

		// false表示不可以通过返回键取消，也不可以通过点击空白区域取消
		public Builder setCancelable(boolean canCancel) {
			mDialog.setCancelable(canCancel);
			return this;
		}

		public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
			mDialog.setOnCancelListener(listener);
			return this;
		}

		public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
			mDialog.setOnDismissListener(onDismissListener);
			return this;
		}

		/**
		 * Does not display the dialog; callers must use show(boolean), because the inherited
		 * show() alone leaves the configured values unapplied.
		 */
		public BaseDialog create() {
			return mDialog;
		}
	}
}
