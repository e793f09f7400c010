// Stand-in for the haibin CalendarView library (not served by any registry): a pager of months (one MonthView per
// month of the set range, the month view class named by the layout's month_view attribute), a selected day, the
// scheme days the app sets, and listeners for day selection and month/year change.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * Only a pager of month views is built here, without the week bar, week view pager, year view or
 * selection modes that the library's CalendarView provides.
 */
public class CalendarView extends FrameLayout {
    private final ViewPager mMonthPager;
    private final String mMonthViewClass;
    private Map<String, Calendar> mSchemeDates = new HashMap<>();
    private Calendar mMinDate;
    private Calendar mMaxDate;
    private Calendar mSelected;
    private final Calendar mCurrent = new Calendar();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;
    private int mLastYear;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the month_view attribute is read from the layout. Other attributes the library
        // reads, such as text colours and item height, are ignored in this stub.
        mMonthViewClass = attrs == null ? null
                : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "month_view");
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrent.setYear(now.get(java.util.Calendar.YEAR));
        mCurrent.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mCurrent.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        mMinDate = dayOf(mCurrent.getYear(), 1, 1);
        mMaxDate = dayOf(mCurrent.getYear(), 12, 31);
        mLastYear = mCurrent.getYear();
        mMonthPager = new ViewPager(context);
        mMonthPager.setId(View.generateViewId());
        addView(mMonthPager, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (56 * 6 * getResources().getDisplayMetrics().density)));
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int[] ym = yearMonthAt(position);
                if (mMonthChangeListener != null) {
                    mMonthChangeListener.onMonthChange(ym[0], ym[1]);
                }
                if (ym[0] != mLastYear) {
                    mLastYear = ym[0];
                    if (mYearChangeListener != null) {
                        mYearChangeListener.onYearChange(ym[0]);
                    }
                }
            }
        });
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    public int getCurYear() {
        return mCurrent.getYear();
    }

    public int getCurMonth() {
        return mCurrent.getMonth();
    }

    public int getCurDay() {
        return mCurrent.getDay();
    }

    public ViewPager getMonthViewPager() {
        return mMonthPager;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /** The days to mark, keyed by their yyyyMMdd text. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates == null ? new HashMap<>() : schemeDates;
        refreshPages();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinDate = dayOf(minYear, minMonth, minDay);
        mMaxDate = dayOf(maxYear, maxMonth, maxDay);
        // The pager gets its adapter only here, so no month is shown until setRange is called,
        // unlike the library, which shows the months of its default range without it.
        mMonthPager.setAdapter(new MonthAdapter());
    }

    public boolean isInRange(Calendar calendar) {
        return calendar.compareTo(mMinDate) >= 0 && calendar.compareTo(mMaxDate) <= 0;
    }

    Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar c = dayOf(year, month, day);
        Calendar scheme = mSchemeDates.get(c.toString());
        return scheme != null ? scheme : c;
    }

    /** Shows today's month and selects today (the first day of the range when today lies outside it). */
    public void scrollToCurrent() {
        Calendar target = isInRange(mCurrent) ? mCurrent : mMinDate;
        mMonthPager.setCurrentItem(indexOf(target.getYear(), target.getMonth()), false);
        select(getSchemeCalendar(target.getYear(), target.getMonth(), target.getDay()), false);
    }

    public void scrollToPre(boolean smoothScroll) {
        if (mMonthPager.getCurrentItem() > 0) {
            mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() - 1, smoothScroll);
        }
    }

    public void scrollToNext(boolean smoothScroll) {
        PagerAdapter adapter = mMonthPager.getAdapter();
        if (adapter != null && mMonthPager.getCurrentItem() < adapter.getCount() - 1) {
            mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() + 1, smoothScroll);
        }
    }

    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        refreshPages();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void refreshPages() {
        for (int i = 0; i < mMonthPager.getChildCount(); i++) {
            View child = mMonthPager.getChildAt(i);
            if (child instanceof MonthView) {
                MonthView view = (MonthView) child;
                view.setup(this, view.mYear, view.mMonth);
            }
        }
    }

    private int indexOf(int year, int month) {
        return (year - mMinDate.getYear()) * 12 + month - mMinDate.getMonth();
    }

    private int[] yearMonthAt(int position) {
        int months = mMinDate.getYear() * 12 + mMinDate.getMonth() - 1 + position;
        return new int[]{months / 12, months % 12 + 1};
    }

    private MonthView newMonthView() {
        if (mMonthViewClass != null && !mMonthViewClass.isEmpty()) {
            try {
                return (MonthView) Class.forName(mMonthViewClass).getConstructor(Context.class)
                        .newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("month_view " + mMonthViewClass, e);
            }
        }
        return new MonthView.DefaultMonthView(getContext());
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return indexOf(mMaxDate.getYear(), mMaxDate.getMonth()) + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView view = newMonthView();
            int[] ym = yearMonthAt(position);
            view.setup(CalendarView.this, ym[0], ym[1]);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
