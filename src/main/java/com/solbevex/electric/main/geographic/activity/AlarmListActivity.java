/*
 * Shows alarm lists one day per page in a ViewPager. Each page is an AlarmListFragment that gets a
 * query_date plus the intent's query_content and an optional monitorid. The pager starts with
 * yesterday and today and opens on today. Selecting the first page prepends a page for the day
 * before it and rebuilds the adapter, so the list can be swiped back further each time. A single
 * shared calendar is moved to compute every date. handler steps the pager one page back or
 * forward.
 */
package com.solbevex.electric.main.geographic.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.main.geographic.fragment.AlarmListFragment;
import com.solbevex.electric.view.HomePageAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmListActivity extends MyBaseActivity {
	ImageView iv_back;
	ViewPager vp;
	List<TextView> titles;
	private ArrayList<Fragment> flist = new ArrayList<Fragment>();
	private Calendar calendar = Calendar.getInstance();
	private String query_content;
	private HomePageAdapter adapter;
	private String monitorid;
	private String monitorname;
	private int dev_count;
	/**
	 * Yesterday is added to flist before today, so today sits at the last index. The calendar is
	 * stepped back one day and then forward again, which leaves it on today.
	 */
	@Override
	protected void initNew() {
		query_content = getIntent().getStringExtra("query_content");
		monitorid = getIntent().getStringExtra("monitorid");
		monitorname = getIntent().getStringExtra("monitorname");
		dev_count = getIntent().getIntExtra("dev", 0);
		flist = new ArrayList<Fragment>();
		calendar.setTime(new Date(System.currentTimeMillis()));
		Fragment f_today = new AlarmListFragment();
		Bundle b_today = new Bundle();
		b_today.putString("query_content", query_content);
		b_today.putString("query_date",new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
		// monitorid is put in the bundle only when it is non-empty, so fragments never receive it
		// as an empty string.
		if(monitorid!=null&&!"".equals(monitorid)){
			b_today.putString("monitorid",monitorid );
		}
		f_today.setArguments(b_today);
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		Fragment f_yestoday = new AlarmListFragment();
		Bundle b_yestoday = new Bundle();
		b_yestoday.putString("query_content", query_content);
		b_yestoday.putString("query_date",new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
		if(monitorid!=null&&!"".equals(monitorid)){
			b_yestoday.putString("monitorid",monitorid );
		}
		f_yestoday.setArguments(b_yestoday);
		flist.add(f_yestoday);
		flist.add(f_today);
		calendar.add(Calendar.DAY_OF_YEAR, +1);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_alarm_list;
	}


	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		if(monitorname!=null&&!"".equals(monitorname)){
			titles.get(0).setText(monitorname);
		}else{
			// Without a monitor name, the title shows the query and the device count. For example,
			// query_content "A" with dev 3 gives "A数量:3".
			titles.get(0).setText(query_content+"数量:"+dev_count);
		}
		adapter = new HomePageAdapter(this, getSupportFragmentManager(), flist);
		vp.setAdapter(adapter);
		// Opens on today's page at the end. Index 0 is not selected at start, so no extra day is
		// prepended.
		vp.setCurrentItem(flist.size() - 1);
	}

	@Override
	protected void initListener() {
		iv_back.setOnClickListener((v) -> {
				finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		});
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// Reaching index 0, the oldest day, adds a page before it. If page 0 holds day D,
				// a page for D minus one is inserted, the old pages shift up by one, and
				// setCurrentItem(1) keeps the user on day D.
				if (arg0 == 0) {
					// 让flist的第一个新增一个昨日的fragment
					String query_date = ((AlarmListFragment) flist.get(arg0)).getQuery_date();
					// If the stored date fails to parse, the error is only printed. The calendar
					// keeps its last value, and the new page's date is derived from that value.
					try {
						calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(query_date));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					calendar.add(Calendar.DAY_OF_YEAR, -1);
					ArrayList<Fragment> $flist = new ArrayList<Fragment>();
					Fragment f = new AlarmListFragment();
					Bundle b = new Bundle();
					b.putString("query_date", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
					b.putString("query_content", query_content);
					if(monitorid!=null&&!"".equals(monitorid)){
						b.putString("monitorid",monitorid );
					}
					f.setArguments(b);
					$flist.add(f);
					$flist.addAll(flist);
					flist = $flist;
					// The rebuilt adapter wraps the new list, which now has one more page at the
					// front.
					adapter = new HomePageAdapter(AlarmListActivity.this, getSupportFragmentManager(), flist);
					vp.setAdapter(adapter);
					vp.setCurrentItem(1);
				}

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

	}

	/**
	 * Message what 0 moves one page back to an older day, and 1 moves one page forward. Other
	 * values do nothing. Moving back onto index 0 triggers the prepend in onPageSelected.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			if (what == 0) {
				int lastIndex = vp.getCurrentItem();
				lastIndex--;
				vp.setCurrentItem(lastIndex);
			} else if (what == 1) {
				int nextIndex = vp.getCurrentItem();
				nextIndex++;
				vp.setCurrentItem(nextIndex);
			}
		};
	};
}
