/*
 * Static helpers for the app: regex checks on names, mobile numbers and ID numbers; date parsing
 * and formatting through one shared SimpleDateFormat; and age, BMI and due-date arithmetic. It
 * also holds a one-second click throttle kept in a static field. spliteStr turns a key=value&...
 * string into a tab switch or an activity launch, and sends some events to LoginActivity instead
 * when the cached token is empty. getBMI feeds getBMIDesc, and getDueDate builds on getMillis.
 */
package cn.ixvoza.letmumsmile.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.feed.FeedActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.menstruation.MenstruationActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.quick.QuickeningActivity;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;
import cn.ixvoza.letmumsmile.ui.medicine.doctor.DoctorDetailActivity;
import cn.ixvoza.letmumsmile.ui.medicine.outpatient.OutpatientDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.CourseDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.MaMiSchoolDetailActivity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Time of the last click that isFastDoubleClick accepted; it starts at 0, so the first call
     * passes.
     */
    private static long lastClickTime;

    public static boolean checkUserRealName(String text) {
        // 正则表达式规则
        String regEx = "[\u4e00-\u9fa5]+";
        // 编译正则表达式
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        // The whole string must be one or more characters in the U+4E00–U+9FA5 CJK range, so an
        // empty string, Latin letters, digits or a middle dot all fail.
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkMobileNum(String mobiles) {
        // Accepts exactly 11 digits whose first three fall in the listed 13x/14x/15x/17x/18x
        // prefixes, with no leading + or country code; a number starting 139 with eight more
        // digits passes, one starting 166 fails.
        Pattern p = Pattern
                .compile("^(13\\d|14[57]|15[012356789]|18\\d|17[013678])\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean checkIdNum(String IDCard) {
        // There are two alternatives. A 15-digit form has 8 leading digits, then month, day and 3
        // digits. An 18-digit form has a 6-digit area, a 4-digit year starting 1-9, month, day, 3
        // digits, then a digit or uppercase X, so a lowercase x fails.
        Pattern pattern = Pattern
                .compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
        Matcher m = pattern.matcher(IDCard);
        return m.matches();
    }

    /**
     * Every date method here that uses this shared instance applies its own pattern first, because
     * applyPattern changes it and a pattern left by an earlier call would otherwise be reused.
     * Parsing uses the default time zone, so a plain date maps to local midnight.
     */
    private static SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);



    public static long getMillis(String date){
        long time=-1;
        try {
            fmt.applyPattern("yyyy-MM-dd");
            // Gives epoch millis of local midnight for a yyyy-MM-dd string; on a ParseException
            // the initial -1 is what gets returned.
            time = fmt.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    public static long getMillis(String date,String format){
        long time=-1;
        try {
            // Same as getMillis(String) but with a caller-supplied pattern, which stays applied to
            // fmt after return.
            fmt.applyPattern(format);
            time = fmt.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getDateByMillis(long millis,String format){
        // Zero counts as no value and yields the literal "0" instead of the epoch start date.
        if(millis==0){
            return "0";
        }
        String str = getDateByDate(new Date(millis), format);
        return str;
    }



    public static String getDateByDate(Date date,String format) {
        fmt.applyPattern(format);
        return fmt.format(date);
    }

    public static String longToDate(Long time,String format) {
        // Zero yields an empty string rather than the epoch date; a null Long throws when unboxed
        // for this comparison.
        if (time == 0)
            return "";
        String sd;
        fmt.applyPattern(format);
        sd = fmt.format(new Date(time));
        return sd;

    }
    public static String longToDate(Long time) {
        if (time == 0)
            return "";
        String sd;
        fmt.applyPattern("yyyy-MM-dd");
        sd = fmt.format(new Date(time));
        return sd;

    }
    public static String getSystemDate(){
        fmt.applyPattern("yyyy-MM-dd");
        return fmt.format(new Date());
    }

    public static String getWeekByMillis(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK starts at Sunday regardless of locale; shift so Monday is 1 and Sunday is 7
        w = w - 1;
        if (w == 0) {
            w = 7;
        }
        // Indexed by the shifted value minus one, for example Wednesday: DAY_OF_WEEK 4, w becomes
        // 3, arr[2] is 周三.
        String arr[]={"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        return arr[w - 1];
    } 
    
	/**
	 * Whole years are counted, so 400 days (about 1.1 years) shows as "1岁". Under a year, 30-day
	 * months are rounded up: 45 days shows "2个月" and 340 days rounds to 12, which shows as "1岁".
	 */
	public static String getAgeByDate(long birthday){
			if(birthday==0)
				return "0岁";
			// 出生日期
			Calendar birth = Calendar.getInstance();
			birth.setTimeInMillis(birthday);
	
			// 自然当前日期
			Calendar today = Calendar.getInstance();
	
			long currentMill = today.getTimeInMillis();
			// 生日的毫秒
			long birthdayMill = birth.getTimeInMillis();
	
			// Difference in whole seconds, measured in 365-day years below. A birthday in the
			// future makes it negative, which falls through both checks to "不满1个月".
			long dd = (currentMill - birthdayMill) / 1000;
			double year = dd / (365 * 86400.0);
			if (Double.compare(year, 1.0) >= 0) {
				int m = (int) Math.floor(year);
				return m + "岁";
			}
	
			double months = dd / (30 * 86400.0);

			if (Double.compare(months, 1.0) < 0) {
				return "不满1个月";
			}
			int mName = (int) Math.ceil(months);
			if (mName > 11) {
				return "1岁";
			}
			return mName + "个月";
	
		}
	public static String toURLEncoded(String paramString) {
		if (paramString == null || paramString.equals("")) {
			Log.d("toURLEncoded error:", "" + paramString);
			return "";
		}
		try {
			// Null or empty input is logged and gives "". The text is rebuilt from its
			// default-charset bytes as UTF-8, then URLEncoder percent-encodes it and turns spaces
			// into '+', so "a b&c" becomes "a+b%26c".
			String str = new String(paramString.getBytes(), "UTF-8");
			str = URLEncoder.encode(str, "UTF-8");
			return str;
		} catch (Exception localException) {
			Log.e("toURLEncoded error:", paramString+localException.getMessage());
		}
		return "";
	}

	
	
	public static boolean isLogin(Context context) {
		return false;
	}
	

	public static double getBMI(String stature,String weight){
		// Stature is in centimetres and weight in kilograms, so 160 and 56 give 56 / 1.6² =
		// 21.875. The -1 result remains when either value is zero or not a number, and getBMIDesc
		// maps it to its input prompt.
		double bmi=-1;
		try{
			double v = Double.parseDouble(stature);
			double w = Double.parseDouble(weight);
			if(v==0||w==0){
				return bmi;
			}
			double stature1=v/100;
			bmi=w/(stature1*stature1);
		}catch (Exception e){
			e.printStackTrace();
		}
		return bmi;
	}

	public static long getDueDate(String lastdate,int cycle){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getMillis(lastdate));
        int month = calendar.get(Calendar.MONTH);
        // Either branch moves the last-period date nine months forward: a February date goes to
        // November, and a May date goes to February of the next year. Seven days are then added,
        // and a 30-day cycle adds two more. An unparseable lastdate gives getMillis's -1, so the
        // count starts from the epoch.
        if(month+1<3) {
            calendar.add(Calendar.MONTH,9);
        }else{
            calendar.add(Calendar.MONTH,-3);
            calendar.add(Calendar.YEAR,1);
        }
        calendar.add(Calendar.DAY_OF_YEAR,7);
        if(cycle!=28) {
            calendar.add(Calendar.DAY_OF_YEAR,cycle-28);
        }
        return calendar.getTimeInMillis();
    }

	public static String getBMIDesc(double BMI) {
		// Non-positive values, including getBMI's -1, ask for input. The bands are checked in
		// ascending order, so each threshold is an exclusive upper bound: 24.0 is 过重 and 21.875 is
		// 正常.
		if (BMI<=0){
			return "请输入BMI";
		}
		if (BMI < 18.5) {
			return "过轻";
		}
		if (BMI < 24.0) {
			return "正常";
		}
		if (BMI < 27.0) {
			return "过重";
		}
		
		if (BMI < 30) {
			return "轻度肥胖";
		}
		if (BMI < 35) {
			return "中度肥胖";
		}
		
		return "重度肥胖";
	}

	public static void exit(Context context) {
	}

	/**
	 * 防止快速点击
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		// Clicks within 1000 ms of the last accepted click return true without moving
		// lastClickTime. With an accepted click at 0 ms, calls at 600 and 900 are rejected, and
		// one at 1100 is accepted and becomes the new reference.
		if (time - lastClickTime < 1000) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	public static void setRedStarFont(TextView v) {
		// Prepends a red bold asterisk to the trimmed text; any existing styling is lost because
		// the text is read back as a plain string.
		v.setText(Html.fromHtml("<font color='red'><b>*</b></font>" + v.getText().toString().trim()));
	}

	/**
	 * jumpUrl is "key=value&key=value". A pair with no value after '=' maps its key to an empty
	 * string. Text after a second '=' is dropped, and a repeated key keeps its last
	 * value.
	 */
	public static void spliteStr(Context context, String jumpUrl) {
		Logger.e("jumpUtlmap"+jumpUrl);
		String[] split = jumpUrl.split("&");
		Logger.e("mapmap" + new Gson().toJson(split));
		HashMap<String, String> map = new HashMap<>();
		for (String s : split) {
			String[] split1 = s.split("=");
			// split1[0] is the key; a segment with no '=' at all still becomes a key with an empty
			// value.
			map.put(split1[0], split1.length > 1 ? split1[1] : "");
		}
		Logger.e("mapmap" + new Gson().toJson(map));
		// A missing event key makes map.get return null, and the String switch then throws a
		// NullPointerException; an unrecognised event does nothing. The tab cases cast context to
		// MainActivity, so they need that activity as the caller.
		switch (map.get("event")) {
			case "SCHOOL_CLOUD_CLASS":
				((MainActivity) context).bottomBar.selectTabAtPosition(1, true);
				break;
			case "TAB_INQUIRY_HOME":
				((MainActivity) context).bottomBar.selectTabAtPosition(2, true);
				break;
			case "TAB_HOME":
				((MainActivity) context).bottomBar.selectTabAtPosition(0, true);
				break;
			case "TAB_SCHOOL_HOME":
				((MainActivity) context).bottomBar.selectTabAtPosition(1, true);
				break;
			case "INQUIRY_OUTPATIENT_DETAIL":         // 详细链接跳转二级页面--门诊
				Intent intent = new Intent(context, OutpatientDetailActivity.class);
				// Keys absent from the map are passed as null extras.
				intent.putExtra("OutpatientCode", map.get("outpatientCode"));
				intent.putExtra("parentSourceId", map.get("parentSourceId"));
				intent.putExtra("OutpatientName", map.get("outpatientName"));
				context.startActivity(intent);
				break;
			case "CLOUD_ACADEMY_DETAIL":                // 详细链接跳转二级页面--妈咪讲堂详情
				Intent intent1 = new Intent(context, MaMiSchoolDetailActivity.class);
				intent1.putExtra("courseId", map.get("courseId"));
				intent1.putExtra("courseDesId", map.get("courseDesId"));
				context.startActivity(intent1);
				break;


			case "CLOUD_EXPERT_DETAIL":                 // 详细链接跳转二级页面--专家的新闻页面
				Intent intent3 = new Intent(context, ExpertDetailActivity.class);
				intent3.putExtra("courseId", map.get("courseId"));
				context.startActivity(intent3);
				break;
			
			case "INQUIRY_DOCTOR_DETAIL":
				Intent intent4 = new Intent(context, DoctorDetailActivity.class);
				intent4.putExtra("parentSourceId", map.get("parentSourceId"));
				intent4.putExtra("doctorCode", map.get("doctorCode"));
				intent4.putExtra("SourceId",map.get("sourceId"));
				intent4.putExtra("Source",map.get("source"));
				context.startActivity(intent4);
				break;
			case "SCHOOL_LIST_CLASS":                   // 直播课

				// For each login-gated event, an empty cached token opens LoginActivity and sets
				// Constants.isNeedToSelectState instead of opening the target screen.
				if ("".equals(WeiMaAppCatche.getInstance().getToken())) {
					Intent intent7 = new Intent(context, LoginActivity.class);
					context.startActivity(intent7);
					Constants.isNeedToSelectState = true;
				} else {
					((MainActivity) context).bottomBar.selectTabAtPosition(1, true);
					((MainActivity) context).selectScool();
				}
				break;
			case "COURSE_DETAIL_CLASS":                    // 直播的某个详情
				if ("".equals(WeiMaAppCatche.getInstance().getToken())) {
					Intent intent7 = new Intent(context, LoginActivity.class);
					context.startActivity(intent7);
					Constants.isNeedToSelectState = true;
				} else {
					Intent intent5 = new Intent(context, CourseDetailActivity.class);
					intent5.putExtra("scheduleId", map.get("scheduleId"));
					context.startActivity(intent5);
				}
				break;
			case "CLASS_MENSTRUATION":
				if ("".equals(WeiMaAppCatche.getInstance().getToken())) {
					Intent intent7 = new Intent(context, LoginActivity.class);
					context.startActivity(intent7);
					Constants.isNeedToSelectState = true;
				} else {
					Intent intent6 = new Intent(context, MenstruationActivity.class);

					// Integer.parseInt throws NumberFormatException when stage is absent or not an
					// integer.
					intent6.putExtra("stage", Integer.parseInt(map.get("stage")));
					context.startActivity(intent6);
				}
				break;
			case "CLASS_TEMPERATURE":
				if ("".equals(WeiMaAppCatche.getInstance().getToken())) {
					Intent intent7 = new Intent(context, LoginActivity.class);
					context.startActivity(intent7);
					Constants.isNeedToSelectState = true;
				} else {
					Intent intent8 = new Intent(context, WebViewActivity.class);
					// The cached token is appended unencoded to the H5 URL query.
					intent8.putExtra("url", Constants.SERVER_H5_FRONT + "#/tools/animal-heat?app=ixvoza&appToken=" + WeiMaAppCatche.getInstance().getToken());
					context.startActivity(intent8);
				}
				break;
			case "CLASS_QUICKENING":
				if ("".equals(WeiMaAppCatche.getInstance().getToken())) {
					Intent intent7 = new Intent(context, LoginActivity.class);
					context.startActivity(intent7);
					Constants.isNeedToSelectState = true;
				} else {
					Intent intent6 = new Intent(context, QuickeningActivity.class);
					context.startActivity(intent6);
				}
				break;
			case "CLASS_FEED":
				if ("".equals(WeiMaAppCatche.getInstance().getToken())) {
					Intent intent7 = new Intent(context, LoginActivity.class);
					context.startActivity(intent7);
					Constants.isNeedToSelectState = true;
				} else {
					Intent intent6 = new Intent(context, FeedActivity.class);
					context.startActivity(intent6);
				}
				break;
		}


	}
	/**
	 * 从网络获取图片
	 *
	 * @param imageUrl
	 * @return
	 */
	public static Drawable getImageFromNetwork(String imageUrl) {
		Drawable drawable = null;
		URL myFileUrl = null;
		try {
			// A malformed URL or any I/O failure returns null.
			myFileUrl = new URL(imageUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (myFileUrl == null) {
			return drawable;
		}
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			// This blocks on the network, so it must run off the main thread, where Android
			// refuses network access.
			conn = (HttpURLConnection) myFileUrl
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			is = conn.getInputStream();
			drawable = Drawable.createFromStream(is, null);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed and the connection released whether or not decoding succeeded.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return drawable;
	}
	/**
	 * dp值转换成像素
	 *
	 * @param dp
	 * @return
	 */
	public static int dp2px(int dp) {
		// Uses the system display metrics, not a window's, and truncates: at density 1.5, 15dp
		// gives 22.5 and returns 22.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				Resources.getSystem().getDisplayMetrics());
	}
	public static String friendlyDate(Date date) {
		String retTime;
		Date now = new Date();
		long nowT = now.getTime();
		long dateT = date.getTime();

		// Checked from oldest to newest. Over 24 hours shows full date and time; over an hour on
		// an earlier day shows 昨天; over an hour today shows 今天; over a minute shows whole minutes,
		// so 150 s gives 2分钟前. Anything newer, or in the future, shows 刚刚. These formatters are
		// created per call and leave fmt untouched.
		if (nowT - dateT > DateUtils.DAY_IN_MILLIS) {
			retTime = new SimpleDateFormat("yyyy-MM-dd HH:mm")
					.format(date);
		} else if (!DateUtils.isToday(dateT) && nowT - dateT > DateUtils.HOUR_IN_MILLIS) {
			retTime = new SimpleDateFormat("昨天  HH:mm").format(date);
		} else if (nowT - dateT > DateUtils.HOUR_IN_MILLIS) {
			retTime = new SimpleDateFormat("今天  HH:mm").format(date);
		} else if (nowT - dateT > DateUtils.MINUTE_IN_MILLIS) {
			retTime = (long) Math.floor((nowT - dateT) * 1.0 / DateUtils.MINUTE_IN_MILLIS) + "分钟前";
		} else if (nowT - dateT > DateUtils.SECOND_IN_MILLIS * 30) {
			retTime = "刚刚";
		} else {
			retTime = "刚刚";
		}
		return retTime;
	}

}
