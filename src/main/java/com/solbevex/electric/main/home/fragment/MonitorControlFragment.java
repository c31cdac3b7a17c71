/*
 * Lets the user view and change two settings of one monitor: a five-level sensitivity and a
 * two-step interval, each shown as a seek bar with a text label. The node presenter loads the
 * current values into the bars through showData(List). The insert presenter sends both bars as a
 * JSON list of two commands built by getInsertJson. The top-alarm presenter reports the latest
 * record time through showData(String), which gates the update button. Bars and labels are
 * addressed by index, 0 for sensitivity and 1 for interval, as bound in the view binding.
 */
package com.solbevex.electric.main.home.fragment;

import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.home.entity.MonitorInfo;
import com.solbevex.electric.main.home.presenter.GetMonitorTop1AlarmPresenter;
import com.solbevex.electric.main.home.presenter.InsertG_PollingPresenter;
import com.solbevex.electric.main.home.view.IGetMonitorTop1AlarmView;
import com.solbevex.electric.main.home.view.IInsertG_PollingView;
import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.main.node.presenter.GetMonitorNodePresenter;
import com.solbevex.electric.main.node.view.IGetMonitorNodeView;
import com.solbevex.electric.view.DialogUtil2;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备控制页面,包括灵敏度与间隔设置
 */
public class MonitorControlFragment extends MyBaseFragment
        implements IGetMonitorNodeView, IInsertG_PollingView, IGetMonitorTop1AlarmView {
    SwipeRefreshLayout fresh;
    Button btn_update;
    private Cfs119Class app = Cfs119Class.getInstance();
    private GetMonitorNodePresenter presenter;
    private MonitorInfo info;

    private InsertG_PollingPresenter iPresenter;
    private DialogUtil2 dialog;
    private GetMonitorTop1AlarmPresenter aPresenter;
    /**
     * Countdown that keeps the update button disabled after a recent record; showData(String)
     * creates a new one when needed.
     */
    private CountDownTimer timer;

    List<SeekBar> sblist;
    List<TextView> tvlist;
    /**
     * A message with what 0 reloads the latest record time through the top-alarm presenter; other
     * messages are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                aPresenter.showData();
            }
        }
    };

    @Override
    protected void initNew() {
        // info must be read before any presenter runs, since getMonitorid, getMonitorID and
        // getInsertJson all read its monitorid.
        info = (MonitorInfo) getArguments().getSerializable("info");
        presenter = new GetMonitorNodePresenter(this);
        iPresenter = new InsertG_PollingPresenter(this);
        aPresenter = new GetMonitorTop1AlarmPresenter(this);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_monitor_control;
    }

    /**
     * The defaults are set after the listeners are attached, so these two calls set the labels.
     */
    @Override
    protected void initData() {
        presenter.showData();
        aPresenter.showData();
        sblist.get(0).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps sensitivity progress 0 to 4 onto labels from very low to very high; any
                // other value leaves the label unchanged.
                switch (progress) {
                    case 0:
                        tvlist.get(0).setText("非常低");
                        break;
                    case 1:
                        tvlist.get(0).setText("较低");
                        break;
                    case 2:
                        tvlist.get(0).setText("中");
                        break;
                    case 3:
                        tvlist.get(0).setText("较高");
                        break;
                    case 4:
                        tvlist.get(0).setText("非常高");
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sblist.get(1).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is labelled 10 hours and progress 1 is labelled 20 hours, matching
                // cmd_value progress+1 in getInsertJson.
                switch (progress) {
                    case 0:
                        tvlist.get(1).setText("10小时");
                        break;
                    case 1:
                        tvlist.get(1).setText("20小时");
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sblist.get(0).setProgress(2);
        sblist.get(1).setProgress(1);
        // The insert presenter builds its request from getInsertJson, so the positions of the bars
        // at tap time are what is sent.
        btn_update.setOnClickListener(view -> {
            iPresenter.insert();
        });
    }

    @Override
    protected void initView() {
        // Swiping is turned off; the layout only serves as a spinner driven by showProgress and
        // hideProgress.
        fresh.setEnabled(false);
        fresh.setColorSchemeColors(getResources().getColor(R.color.fresh));
        // The button stays hidden until showData(String) reports the latest record time.
        btn_update.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.setRefreshing(false);
    }

    @Override
    public void showData(String time) {
        // Any answer, including "no_alarm", reveals the button. With "no_alarm" the button keeps
        // its current text and state.
        btn_update.setVisibility(View.VISIBLE);
        if (!time.equals("no_alarm")) {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date(System.currentTimeMillis()));
            Calendar insert = Calendar.getInstance();
            try {
                // The record time must match yyyy/M/d HH:mm:ss. On a parse failure the stack trace
                // is printed and the button keeps its current text.
                insert.setTime(new SimpleDateFormat("yyyy/M/d HH:mm:ss").parse(time));
                // i is the age of the latest record in whole seconds, found by truncating both
                // instants to seconds and then subtracting.
                int i = (int) (now.getTimeInMillis() / 1000) - (int) (insert.getTimeInMillis() / 1000);
                if (i < 120 && i >= 0) {
                    // A record younger than 120 seconds starts a countdown of 105 minus its age,
                    // in seconds. Example: a record 30 seconds old gives 75000 ms, ticking once a
                    // second and showing the remaining seconds on the disabled button.
                    timer = new CountDownTimer((105 - i) * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            btn_update.setText(millisUntilFinished / 1000 + "后可以设置");
                            btn_update.setEnabled(false);
                        }

                        @Override
                        public void onFinish() {
                            btn_update.setEnabled(true);
                            btn_update.setText("设置");
                        }
                    };
                    timer.start();
                } else {
                    btn_update.setText("设置");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves the bars to the monitor's stored settings. Node 00000003 holds sensitivity and node
     * 00000005 holds the interval; other nodes are skipped.
     */
    @Override
    public void showData(List<Node> lists) {
        try {
            if (lists != null && lists.size() > 0)
                for (Node node : lists) {
                    // Sensitivity is stored inverted: value 1 becomes progress 4 and value 5
                    // becomes progress 0, so value 2 shows as 3. Any other number leaves pro at 0.
                    if (node.getNode_id().equals("00000003")) {
                        int pro = 0;
                        switch (Integer.parseInt(node.getCurrentValue())) {
                            case 1:
                                pro = 4;
                                break;
                            case 2:
                                pro = 3;
                                break;
                            case 3:
                                pro = 2;
                                break;
                            case 4:
                                pro = 1;
                                break;
                            case 5:
                                pro = 0;
                                break;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            sblist.get(0).setProgress(pro, true);
                        } else {
                            sblist.get(0).setProgress(pro);
                        }

                    }
                    if (node.getNode_id().equals("00000005")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Interval value v becomes progress v-1, so 2 gives 1. A non-numeric
                            // value throws; the exception is caught below and ends the loop,
                            // leaving the remaining nodes unread.
                            sblist.get(1).setProgress(Integer.parseInt(node.getCurrentValue()) - 1, true);
                        } else {
                            sblist.get(1).setProgress(Integer.parseInt(node.getCurrentValue()) - 1);
                        }
                    }
                }
        } catch (Exception e) {
        }
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    /**
     * Both id getters return the same monitor id; each satisfies a different view interface.
     */
    @Override
    public String getMonitorid() {
        return info.getMonitorid();
    }

    @Override
    public String getMonitorID() {
        return info.getMonitorid();
    }

    @Override
    public void showInsertProgress() {
        // A new dialog is made on every call. hideInsertProgress dismisses the latest one, so it
        // must come after a showInsertProgress.
        dialog = new DialogUtil2(getActivity());
        dialog.show("设置中");
    }

    @Override
    public void hideInsertProgress() {
        dialog.dismiss();
    }

    @Override
    public void showInsertResult(String result) {
        // Only the exact text "true" counts as success; anything else shows the server-error
        // message.
        if (result.equals("true")) {
            ComApplicaUtil.show("参数设置成功");
        } else {
            ComApplicaUtil.show("服务器开小差了..请重试");
        }
    }

    /**
     * Builds a JSON array of two objects: cmd 101 for sensitivity and cmd 102 for the interval.
     * Each holds the monitor id, the value, the user, the current time in yyyy-MM-dd HH:mm:ss as
     * both create and polling time, and polling_timeout 120.
     */
    @Override
    public String getInsertJson() {
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("monitorid", info.getMonitorid());
        map.put("cmd", "101");
        int pro = 0;
        // Inverse of the mapping in showData(List): cmd_value is 5 minus progress, so progress 2
        // sends 3.
        switch (sblist.get(0).getProgress()) {
            case 0:
                pro = 5;
                break;
            case 1:
                pro = 4;
                break;
            case 2:
                pro = 3;
                break;
            case 3:
                pro = 2;
                break;
            case 4:
                pro = 1;
                break;
        }
        map.put("cmd_value", pro + "");
        map.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        map.put("create_user", app.getUi_userAccount());
        map.put("polling_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        map.put("polling_timeout", "120");
        Map<String, String> map1 = new HashMap<>();
        map1.put("monitorid", info.getMonitorid());
        map1.put("cmd", "102");
        // Interval progress 0 or 1 is sent as 1 or 2, the reverse of the minus-one applied when
        // loading.
        map1.put("cmd_value", (sblist.get(1).getProgress() + 1) + "");
        map1.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        map1.put("create_user", app.getUi_userAccount());
        map1.put("polling_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        map1.put("polling_timeout", "120");
        list.add(map);
        list.add(map1);
        return new Gson().toJson(list);
    }

    @Override
    public void setInsertError(String msg) {
        ComApplicaUtil.show("服务器开小差了..请重试");
    }
}
