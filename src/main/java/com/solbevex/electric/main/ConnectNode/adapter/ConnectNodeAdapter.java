/*
 * Binds a list of SmokeAlarm records to rows of item_node_connect and lets the user edit each
 * record in place through dialogs and a full-screen popup. getView fills a row and attaches click
 * handlers: the subsystem and device-type fields open a single-choice AlertDialog, while the
 * description and the two alarm-bound fields open an input PopupWindow shown over rl_bg.
 * Device-type choices come from SmokeAlarmDBManager through loadNodeTypes, which fills three
 * parallel arrays shared by every row, so it runs again before each device-type dialog. Edits are
 * written straight into the SmokeAlarm objects of the list given to setmData, and a subsystem
 * change also posts a message to the supplied Handler.
 */
package com.solbevex.electric.main.ConnectNode.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.CommonUtil;
import com.solbevex.electric.db.SmokeAlarmDBManager;
import com.solbevex.electric.main.ConnectNode.entity.SmokeAlarm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConnectNodeAdapter extends BaseAdapter{
	private List<SmokeAlarm> mData;
	private Context context;
	private RelativeLayout rl_bg;
	/**
	 * Parallel to sys_name: the dialog index picks sys[which] as the stored subsystem code and
	 * sys_name[which] as its label, so both arrays must keep the same length and order.
	 */
	private String[] sys = {"1","20","22"};
	private String[] sys_name = {"火灾报警系统","电气火灾系统","自动喷水灭火系统"};
	/**
	 * These three arrays are filled together by loadNodeTypes, with index i of each describing the
	 * same database row; they stay null until the first load and are shared by all rows, holding
	 * whichever subsystem was loaded last.
	 */
	private String[] nodetypes;
	private String[] nodetype_names;
	private String[] nodemodes;
	private Handler handler;
	/**
	 * Holds the raw rows of the last query; loadNodeTypes replaces it on each call before copying
	 * out the three fields.
	 */
	private List<Map<String, Object>> types_tmp = new ArrayList<Map<String,Object>>();
	private SmokeAlarmDBManager db;
	/**
	 * rl_bg is only the parent view the popup is shown over, and handler receives the message
	 * posted after a subsystem choice.
	 */
	public ConnectNodeAdapter(Context context,RelativeLayout rl_bg,Handler handler) {
		super();
		this.context = context;
		this.rl_bg = rl_bg;
		db = new SmokeAlarmDBManager(context);
		this.handler = handler;
	}

	/**
	 * The adapter keeps this list reference and edits its SmokeAlarm items in place; getCount
	 * reads it directly, so it must be set before the adapter is attached to a list view.
	 */
	public void setmData(List<SmokeAlarm> mData) {
		this.mData = mData;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	/**
	 * The row position doubles as the id, so an id follows the position rather than the record
	 * when the list changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		SmokeAlarm smokeAlarm = null;
		// View lookups run only for a freshly inflated row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView==null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_node_connect, null);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_upper_bound = (TextView) convertView.findViewById(R.id.tv_upper_bound);
			holder.tv_lower_bound = (TextView) convertView.findViewById(R.id.tv_lower_bound);
			holder.tv_max_bound = (TextView) convertView.findViewById(R.id.tv_max_bound);
			holder.tv_min_bound = (TextView) convertView.findViewById(R.id.tv_min_bound);
			holder.tv_upper_bound_unit = (TextView) convertView.findViewById(R.id.tv_upper_bound_unit);
			holder.tv_lower_bound_unit = (TextView) convertView.findViewById(R.id.tv_lower_bound_unit);
			holder.tv_max_bound_unit = (TextView) convertView.findViewById(R.id.tv_max_bound_unit);
			holder.tv_min_bound_unit = (TextView) convertView.findViewById(R.id.tv_min_bound_unit);
			holder.tv_subsystype = (TextView) convertView.findViewById(R.id.tv_subsystype);
			holder.tv_node_type = (TextView) convertView.findViewById(R.id.tv_node_type);
			holder.tv_node_info = (TextView) convertView.findViewById(R.id.tv_node_info);
			holder.ll_mnl = (LinearLayout) convertView.findViewById(R.id.ll_mnl);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		smokeAlarm = mData.get(position);
		holder.tv_title.setText(smokeAlarm.getChannelname());
		holder.tv_subsystype.setText(smokeAlarm.getSubsysname());
		holder.tv_node_type.setText(smokeAlarm.getNode_name());
		// Final copies let the lambdas capture this row's holder and record. Every listener is set
		// anew on each bind because the row view is recycled and would otherwise still act on the
		// record it showed before.
		final ViewHolder holderTemp = holder;
		final SmokeAlarm smokeAlarmTemp = smokeAlarm;
		holder.tv_subsystype.setOnClickListener(v -> showSingleChoseDialog(holderTemp.tv_subsystype,"请选择子系统类型", sys_name,smokeAlarmTemp));
		// Node types are reloaded for this record's subsystem just before the dialog so the three
		// shared arrays match it rather than whichever row last loaded them.
		holder.tv_node_type.setOnClickListener(v -> {
            loadNodeTypes(smokeAlarmTemp.getSubsystype());
            showSingleChoseDialog(holderTemp.tv_node_type,"请选择设备类型", nodetype_names,smokeAlarmTemp);
        });
		holder.tv_node_info.setOnClickListener(v -> {
            showPopupWindow(smokeAlarmTemp,holderTemp.tv_node_info,null);
        });
		// The upper bound decides whether the whole limit block is shown: null or empty hides it,
		// so the lower, max and min values of such a record are not displayed.
		if (smokeAlarm.getUpperbound()==null||"".equals(smokeAlarm.getUpperbound())) {
			holder.ll_mnl.setVisibility(View.GONE);
		} else {
			holder.ll_mnl.setVisibility(View.VISIBLE);
			// A placeholder upper bound becomes clickable and hides both editable units; a set
			// value drops any listener left from a recycled row, so a set bound opens no popup.
			if (smokeAlarm.getUpperbound().equals("请设置")) {
				holder.tv_upper_bound.setText("请设置");
				holder.tv_upper_bound.setOnClickListener(v -> showPopupWindow(smokeAlarmTemp,holderTemp.tv_upper_bound,holderTemp.tv_upper_bound_unit));
				holder.tv_lower_bound_unit.setVisibility(View.GONE);
				holder.tv_upper_bound_unit.setVisibility(View.GONE);
			} else {
				holder.tv_upper_bound.setText(smokeAlarm.getUpperbound());
				holder.tv_upper_bound.setOnClickListener(null);
				holder.tv_lower_bound_unit.setVisibility(View.VISIBLE);
				holder.tv_upper_bound_unit.setVisibility(View.VISIBLE);
			}
			// The second check tests the lower bound, so each bound shows the placeholder exactly
			// when it is not yet set.
			if ("请设置".equals(smokeAlarm.getLowerbound())) {
				holder.tv_lower_bound.setText("请设置");
				holder.tv_lower_bound.setOnClickListener(v -> {
                    showPopupWindow(smokeAlarmTemp,holderTemp.tv_lower_bound,holderTemp.tv_lower_bound_unit);
                });
				holder.tv_lower_bound_unit.setVisibility(View.GONE);
			} else {
				// A null lower bound also lands here, because the placeholder test puts the
				// constant first, and the field then shows empty text.
				holder.tv_lower_bound.setText(smokeAlarm.getLowerbound());
				holder.tv_lower_bound.setOnClickListener(null);
				// Runs after the upper-bound branch, so the lower unit's visibility is decided
				// here: with an unset upper bound and a lower bound of 0.5, the earlier step hid
				// the unit and this step shows it again.
				holder.tv_lower_bound_unit.setVisibility(View.VISIBLE);
			}
			holder.tv_max_bound.setText(smokeAlarm.getMaxbound());
			holder.tv_min_bound.setText(smokeAlarm.getMinbound());
			// All four unit labels share the record's single mnlunit value.
			holder.tv_lower_bound_unit.setText(smokeAlarm.getMnlunit());
			holder.tv_max_bound_unit.setText(smokeAlarm.getMnlunit());
			holder.tv_upper_bound_unit.setText(smokeAlarm.getMnlunit());
			holder.tv_min_bound_unit.setText(smokeAlarm.getMnlunit());
		}
		return convertView;
	}
	
	/**
	 * 
	 * <p>description 选择Dialog</p>
	 * @param textView
	 * @param title
	 * @param strings
	 * @param smokeAlarm
	 */
	private void showSingleChoseDialog(final TextView textView , String title , final String[] strings, final SmokeAlarm smokeAlarm) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		// Initial selection -1 leaves no item checked; each tap applies the choice at once and
		// closes the dialog, so there is no confirm button.
		builder.setSingleChoiceItems(strings, -1, (dialog, which) -> {
            // The clicked TextView's id tells which dialog this is; for the device type, which
            // indexes the parallel arrays loaded just before the dialog opened.
            switch (textView.getId()) {
                case R.id.tv_node_type:
                    smokeAlarm.setNode_name(nodetype_names[which]);
                    smokeAlarm.setNode_type(nodetypes[which]);
                    smokeAlarm.setMode(nodemodes[which]);
                    // Only the record's channel name changes to its description; the row's title
                    // TextView shows it the next time getView binds this row.
                    smokeAlarm.setChannelname(smokeAlarm.getNode_info());
                    textView.setText(smokeAlarm.getNode_name());
                    break;
                case R.id.tv_subsystype:
                    smokeAlarm.setSubsystype(sys[which]);
                    smokeAlarm.setSubsysname(sys_name[which]);
                    // Reloading here keeps the shared arrays in step with the new subsystem, and
                    // the message then carries the first mode of that freshly loaded list as obj,
                    // with what set to 0.
                    loadNodeTypes(smokeAlarm.getSubsystype());
                    textView.setText(smokeAlarm.getSubsysname());
                    Message message = new Message();
                    message.what = 0;
                    message.obj = nodemodes[0];
                    handler.sendMessage(message);
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        });
		builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
		builder.create().show();
	}
	
	/**
	 * 
	 * <p>description 显示PopupWindow</p>
	 * @param smokeAlarm
	 * @param textView
	 * @param textView2
	 */
	private void showPopupWindow(final SmokeAlarm smokeAlarm,final TextView textView,final TextView textView2) {
		//获取窗口布局的view对象
		View window_warm = LayoutInflater.from(context).inflate(R.layout.window_alarminfo, null);
		Button btn_update = (Button) window_warm.findViewById(R.id.btn_update);
		EditText edt_summary = (EditText) window_warm.findViewById(R.id.edt_summary);
		// One popup layout serves three fields: the id of the clicked view sets the keyboard type
		// and hint here, and the same id later picks the branch in the confirm handler.
		switch (textView.getId()) {
		case R.id.tv_upper_bound:
			edt_summary.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			edt_summary.setHint("报警上限为" + smokeAlarm.getMaxbound() + smokeAlarm.getMnlunit());
			break;
		case R.id.tv_lower_bound:
			edt_summary.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			edt_summary.setHint("报警下限为" + smokeAlarm.getMinbound() + smokeAlarm.getMnlunit());
			break;
		case R.id.tv_node_info:
			edt_summary.setInputType(InputType.TYPE_TEXT_VARIATION_PHONETIC);
			edt_summary.setHint("请输入设备描述");
			break;
		default:
			break;
		}
		ImageView iv_close = (ImageView) window_warm.findViewById(R.id.iv_close);
		GridView gv_photo = (GridView) window_warm.findViewById(R.id.gv_photo);
		btn_update.setText("确定");
		gv_photo.setVisibility(View.GONE);//隐藏图片选择
		final PopupWindow popupWindow = new PopupWindow(window_warm,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		iv_close.setOnClickListener(v -> popupWindow.dismiss());
		// A bound is kept only if it parses into the allowed range; on any failure a toast is
		// shown and the popup stays open for another try.
		btn_update.setOnClickListener(v -> {
            // This empty check must run before the parse, because Float.parseFloat("") throws
            // NumberFormatException. Bound text that is not a number is rejected before the parse too.
            if (edt_summary.getText().length()==0
                    || (textView.getId() != R.id.tv_node_info && !CommonUtil.isNumber(edt_summary.getText().toString()))) {
                ComApplicaUtil.show("请输入正确的内容");
            } else {
                switch (textView.getId()) {
                    case R.id.tv_upper_bound:
                        // Modes "001" and "104" allow 0 to 1.6 inclusive, any other mode 0 to 3.0:
                        // entering 2.5 is rejected for mode "104" but stored for a mode outside
                        // those two.
                        if (smokeAlarm.getMode().equals("001") || smokeAlarm.getMode().equals("104")) {
                            float f1 = Float.parseFloat(edt_summary.getText().toString());
                            if (f1 >= 0 && f1 <= 1.6f) {
                                // The typed text is stored, not the parsed float, so "01.50" is
                                // kept as written.
                                smokeAlarm.setUpperbound(edt_summary.getText().toString());
                                textView.setText(edt_summary.getText().toString());
                                // textView2 is the unit view, passed only for the two bound
                                // fields, so this call is reached only when it is set.
                                textView2.setVisibility(View.VISIBLE);
                                popupWindow.dismiss();
                            } else {
                                ComApplicaUtil.show("报警上下限必须要在量程之内,请重新输入");
                            }
                        } else {
                            float f = Float.parseFloat(edt_summary.getText().toString());
                            if (f >= 0 && f <= 3.0f) {
                                smokeAlarm.setUpperbound(edt_summary.getText().toString());
                                textView.setText(edt_summary.getText().toString());
                                textView2.setVisibility(View.VISIBLE);
                                popupWindow.dismiss();
                            } else {
                                ComApplicaUtil.show("报警上下限必须要在量程之内,请重新输入");
                            }
                        }
                        break;
                    // Same rule and ranges as the upper bound; each bound is checked only against
                    // its own range, not against the other bound.
                    case R.id.tv_lower_bound:
                        if (smokeAlarm.getMode().equals("001") || smokeAlarm.getMode().equals("104")) {
                            float f1 = Float.parseFloat(edt_summary.getText().toString());
                            if (f1 >= 0 && f1 <= 1.6f) {
                                smokeAlarm.setLowerbound(edt_summary.getText().toString());
                                textView.setText(edt_summary.getText().toString());
                                textView2.setVisibility(View.VISIBLE);
                                popupWindow.dismiss();
                            } else {
                                ComApplicaUtil.show("报警上下限必须要在量程之内,请重新输入");
                            }
                        } else {
                            float f = Float.parseFloat(edt_summary.getText().toString());
                            if (f >= 0 && f <= 3.0f) {
                                smokeAlarm.setLowerbound(edt_summary.getText().toString());
                                textView.setText(edt_summary.getText().toString());
                                textView2.setVisibility(View.VISIBLE);
                                popupWindow.dismiss();
                            } else {
                                ComApplicaUtil.show("报警上下限必须要在量程之内,请重新输入");
                            }
                        }
                        break;
                    // A description has no range or number check, so any non-empty text is
                    // accepted.
                    case R.id.tv_node_info:
                        smokeAlarm.setNode_info(edt_summary.getText().toString());
                        textView.setText(edt_summary.getText().toString());
                        popupWindow.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
		// Focusable is set before showAtLocation so it applies to this show, which lets the
		// EditText receive the keyboard.
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.window_bg));
		// Shown centered over rl_bg, the view passed to the constructor.
		popupWindow.showAtLocation(rl_bg, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Queries the node types of one subsystem and copies node_type, node_name and mode of each row
	 * into the three parallel arrays, replacing any earlier contents; an empty result leaves them
	 * as empty arrays.
	 */
	private void loadNodeTypes(String subsystype) {
		types_tmp = db.queryBySys(subsystype);
		nodetypes = new String[types_tmp.size()];
		nodetype_names = new String[types_tmp.size()];
		nodemodes = new String[types_tmp.size()];
		for (int i = 0; i < types_tmp.size(); i++) {
			nodetypes[i] = types_tmp.get(i).get("node_type").toString();
			nodetype_names[i] = types_tmp.get(i).get("node_name").toString();
			nodemodes[i] = types_tmp.get(i).get("mode").toString();
		}
	}

	/**
	 * Caches a row's child views so a recycled row skips findViewById; getView stores it as the
	 * row's tag.
	 */
	class ViewHolder {
		TextView tv_title;
		TextView tv_upper_bound;
		TextView tv_lower_bound;
		TextView tv_max_bound;
		TextView tv_min_bound;
		TextView tv_upper_bound_unit;
		TextView tv_lower_bound_unit;
		TextView tv_max_bound_unit;
		TextView tv_min_bound_unit;
		TextView tv_subsystype;
		TextView tv_node_type;
		TextView tv_node_info;
		LinearLayout ll_mnl;
	}
}
