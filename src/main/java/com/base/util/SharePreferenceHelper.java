/*
 * Stores settings and cached lists in one private SharedPreferences file named by
 * SHAREPREFENCENAME, under the key constants declared here. The typed setters write synchronously
 * with commit and return its result. The typed getters fall back to a fixed default when the key
 * is absent or the Context is null. The object and list helpers build on the string pair: they
 * store Gson JSON, write an empty string to clear a slot, and read back null for an empty or
 * missing slot, so callers treat null as no cached data.
 */
package com.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.base.app.BeeFrameworkApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.home.app.bean.HomeHeadquartersResp;
import com.module.home.app.bean.KnowledgeMenuListResp;
import com.module.home.ranking.bean.HomeRankingTabsResp;
import com.module.home.recommend.bean.RecommendResp;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.RememberEntity;
import com.module.mine.login.bean.UserResp;

import java.lang.reflect.Type;
import java.util.List;

public class SharePreferenceHelper {

	/**
	 * Every accessor in this class opens the file with this name. Changing it leaves all values
	 * stored so far unread.
	 */
	public static final String SHAREPREFENCENAME = "Gongee";

	public static final String INDEXBEANLIST_CACHE_KEY = "indexBeanList_cache_key";

	public static final String Login_TOKEN = "Gongee_Token";

	public static final String Gongee_REMEMBER = "Gongee_Remember";

	public static final String Gongee_REMEMBER_ENTITY = "Gongee_Remember_Entity";

	public static final String Gongee_Account = "Gongee_Account";

	public static final String Weather_Location = "Weather_Location";

	public static final String HOME_RECOMMEND = "HOME_RECOMMEND";

	public static final String REPOSITORY_SEARCH_KEYWORD = "REPOSITORY_SEARCH_KEYWORD";

	public static final String HOME_NOTOCE_LIST = "HOME_NOTOCE_LIST";
	public static final String CORP_ID = "CORP_ID";
	public static final String HOME_HEADQUARTERS = "HOME_HEADQUARTERS";
	public static final String HOME_KNOWLEDGE_MENUS = "HOME_KNOWLEDGE_MENUS";
	public static final String HOME_BANNER = "HOME_BANNER";
	public static final String HOME_FUNCTION = "HOME_FUNCTION";
	public static final String AI_EXAMPLE_HELPER = "AI_EXAMPLE_HELPER";

	public static final String MESSAGE_NOTIFICATION = "MESSAGE_NOTIFICATION";

	public static final String IM_USER = "IM_USER";

	public static final String HOME_HOMERANKINGTRABS = "HOME_HOMERANKINGTRABS";

	public static final String INTRO = "INTRO";
	
	public static final String LOCALVERSIONNUM = "LocalVersionNum";
	
	public static final String SERVERVERSIONNUM = "ServerVersionNum";
	
	public static final String CLIENTURLPATH = "ClientUrlPath";
	
	public static final String mDeviceID = "mDeviceID";
	
	/**
	 * commit writes to disk before returning, so this blocks the calling thread. The result is
	 * false for a null Context or a failed write.
	 */
	public static Boolean setStringValue(Context appContext, String id,
			String value) {
		Boolean isOk = false;
		if (null == appContext)
			return isOk;

		SharedPreferences settings = appContext.getSharedPreferences(
				SHAREPREFENCENAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putString(id, value);
		isOk = editor.commit();

		return isOk;
	}

	/**
	 * Returns an empty string for a null Context or a key that was never written.
	 */
	public static String getStringValue(Context appContext, String id) {
		if (null == appContext)
			return "";

		SharedPreferences settings = appContext.getSharedPreferences(
				SHAREPREFENCENAME, Context.MODE_PRIVATE);

		String value = settings.getString(id, "");

		return value;
	}

	public static Boolean setIntValue(Context appContext, String id, int value) {
		Boolean isOk = false;
		if (null == appContext)
			return isOk;

		SharedPreferences settings = appContext.getSharedPreferences(
				SHAREPREFENCENAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt(id, value);
		isOk = editor.commit();

		return isOk;
	}

	/**
	 * A missing key reads as 0. getRememberMe relies on this to treat an unset flag as on.
	 */
	public static int getIntValue(Context appContext, String id) {
		if (null == appContext)
			return 0;

		SharedPreferences settings = appContext.getSharedPreferences(
				SHAREPREFENCENAME, Context.MODE_PRIVATE);

		return settings.getInt(id, 0);
	}

	/**
	 * value must not be null, since putLong unboxes it. The same holds for the Float and Boolean
	 * setters.
	 */
	public static Boolean setLongValue(Context appContext, String id,
			Long value) {
		Boolean isOk = false;
		if (null == appContext)
			return isOk;

		SharedPreferences settings = appContext.getSharedPreferences(
				SHAREPREFENCENAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putLong(id, value);
		isOk = editor.commit();

		return isOk;
	}

	/**
	 * An absent key and a null Context both read as -1.
	 */
	public static Long getLongValue(Context appContext, String id) {
		if (null == appContext)
			return (long) -1;

		SharedPreferences settings = appContext.getSharedPreferences(
				SHAREPREFENCENAME, Context.MODE_PRIVATE);

		return settings.getLong(id, -1);
	}

	public static Boolean setFloatValue(Context appContext, String id,
			Float value) {
		Boolean isOk = false;
		if (null == appContext)
			return isOk;

		SharedPreferences settings = appContext.getSharedPreferences(
				SHAREPREFENCENAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putFloat(id, value);
		isOk = editor.commit();

		return isOk;
	}

	public static Float getFloatValue(Context appContext, String id) {
		if (null == appContext)
			return (float) 0;

		// The mode here is MODE_PRIVATE, as in the other accessors.
		SharedPreferences settings = appContext.getSharedPreferences(
				SHAREPREFENCENAME, Context.MODE_PRIVATE);

		return settings.getFloat(id, 0);
	}

	public static Boolean setBooleanValue(Context appContext, String id,
			Boolean value) {
		Boolean isOk = false;
		if (null == appContext)
			return isOk;

		SharedPreferences settings = appContext.getSharedPreferences(
				SHAREPREFENCENAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putBoolean(id, value);
		isOk = editor.commit();

		return isOk;
	}

	/**
	 * A missing key and a null Context both read as false.
	 */
	public static Boolean getBooleanValue(Context appContext, String id) {
		if (null == appContext)
			return false;

		SharedPreferences settings = appContext.getSharedPreferences(
				SHAREPREFENCENAME, Context.MODE_PRIVATE);

		return settings.getBoolean(id, false);
	}

	/**
	 * Returns true whenever list is non-null, whatever the commit result. A null list writes
	 * nothing and leaves any earlier cache in place.
	 */
	public static <T> boolean saveCacheData(Context context, String key,
			List<T> list) {
		if (list != null) {
			String categoryJSON = new Gson().toJson(list);
			setStringValue(context, key, categoryJSON);
			return true;
		}
		return false;
	}

	/**
	 * Counts as logged in only when a stored account exists and carries a non-null UserResp.
	 */
	public static Boolean IsLogin(Context context) {
		Account account = GetAccount(context);
		Boolean rsp = false;
		if (account == null) {
			return rsp;
		}
		if (account.getUserResp() != null) {
			rsp = true;
		} 
		return rsp;
	}

	/**
	 * Passing null clears the stored account by writing an empty string, which GetAccount reads
	 * back as null. In both cases, after the write, the statistics hook receives the user, or null
	 * when clearing.
	 */
	public static boolean saveAccount(Context context, Account account) {
		Log.e("==========","saveAccount ="+account);
		Gson gson = new Gson();
		UserResp user = null;
		if (account == null) {
			setStringValue(context, Gongee_Account, "");
		} else {
			user = account.getUserResp();
			setStringValue(context, Gongee_Account, gson.toJson(account));
		}
		BeeFrameworkApp.mAppStatistic.userLoginEvent(user);
		return true;
	}
	
	/**
	 * The TypeToken supplies the target type for Gson. A stored string that is not valid JSON
	 * makes fromJson throw rather than return null.
	 */
	public static Account GetAccount(Context context) {
		String account = getStringValue(context, Gongee_Account);
		if (StringUtils.isEmpty(account))
			return null;
		Type type = new TypeToken<Account>() {
		}.getType();

		return new Gson().fromJson(account, type);
	}

	/**
	 * Each tab gets its own slot because type is appended to HOME_RECOMMEND: type 5 writes to
	 * HOME_RECOMMEND5. GetRecommendList must be given the same value as tabId.
	 */
	public static boolean saveRecommendList(Context context, List<RecommendResp> data,String type) {
		Gson gson = new Gson();
		if (data == null) {
			setStringValue(context, HOME_RECOMMEND+type, "");
		} else {
			setStringValue(context, HOME_RECOMMEND+type, gson.toJson(data));
		}
		return true;
	}

	public static List<RecommendResp> GetRecommendList(Context context,String tabId) {
		String account = getStringValue(context, HOME_RECOMMEND+tabId);
		if (StringUtils.isEmpty(account))
			return null;
		Type type = new TypeToken<List<RecommendResp>>() {
		}.getType();

		return new Gson().fromJson(account, type);
	}

	/**
	 * A null token is stored as an empty string, so getToken returns an empty string rather than
	 * null after logout.
	 */
	public static void updateToken(String token,Context context)
	{
		if(token == null)
		{
			setStringValue(context,Login_TOKEN,"");
		}else{
			setStringValue(context,Login_TOKEN,token);
		}
	}

	public static String getToken(Context context) {
		String value = getStringValue(context, Login_TOKEN);
		if(value == null)
		{
			value = "";
		}
		return value;
	}

	/***
	 * 是否记住我
	 */
	public static Boolean getRememberMe(Context context)
	{
		// The flag is stored as an int. 0 (never set), 1 and any unknown value all mean remember;
		// only 2 means do not. Remembering therefore stays on until updateRememberMe(false) is
		// called.
		int value = getIntValue(context, Gongee_REMEMBER);
		if(value  == 0)
			return true;
		if(value  == 1)
			return true;
		if(value  == 2)
			return false;
		return true;
	}

	/**
	 * remember must not be null, because the comparison with false unboxes it. false stores 2 and
	 * true stores 1, matching getRememberMe.
	 */
	public static void updateRememberMe(Boolean remember,Context context)
	{
		if(remember  == false )
		{
			setIntValue(context, Gongee_REMEMBER, 2);
		} else {
			setIntValue(context, Gongee_REMEMBER, 1);
		}
	}

	public static boolean saveRememberEntiy(Context context, RememberEntity entity) {
		Gson gson = new Gson();
		if (entity == null) {
			setStringValue(context, Gongee_REMEMBER_ENTITY, "");
		} else {
			setStringValue(context, Gongee_REMEMBER_ENTITY, gson.toJson(entity));
		}
		return true;
	}

	public static RememberEntity GetRememberEntity(Context context) {
		String value = getStringValue(context, Gongee_REMEMBER_ENTITY);
		if (StringUtils.isEmpty(value))
			return null;
		Type type = new TypeToken<RememberEntity>() {
		}.getType();

		return new Gson().fromJson(value, type);
	}

	/**
	 * Keeps one keyword list per type: type 3 uses the key REPOSITORY_SEARCH_KEYWORD3, and
	 * getRepositorySearchKeyword must be given the same type.
	 */
	public static boolean saveRepositorySearchKeyword(Context context, List<String> item,int type) {
		Gson gson = new Gson();
		if (item == null) {
			setStringValue(context, REPOSITORY_SEARCH_KEYWORD+type, "");
		} else {
			setStringValue(context, REPOSITORY_SEARCH_KEYWORD+type, gson.toJson(item));
		}
		return true;
	}

	public static List<String> getRepositorySearchKeyword(Context context,int type) {
		String value = getStringValue(context, REPOSITORY_SEARCH_KEYWORD+type);
		if (StringUtils.isEmpty(value))
			return null;
		Type type2 = new TypeToken<List<String>>() {
		}.getType();
		return new Gson().fromJson(value, type2);
	}

	/**
	 * This and the headquarters, knowledge-menu, ranking-tab and AI-example pairs below each own
	 * one fixed key. Each saver is paired with the getter that reads the same key.
	 */
	public static boolean saveHeadquarterCatch(Context context, List<HomeHeadquartersResp> data) {
		Gson gson = new Gson();
		if (data == null) {
			setStringValue(context, HOME_HEADQUARTERS, "");
		} else {
			setStringValue(context, HOME_HEADQUARTERS, gson.toJson(data));
		}
		return true;
	}

	public static boolean saveKnowledgeMenuCatch(Context context, List<KnowledgeMenuListResp> data) {
		Gson gson = new Gson();
		if (data == null) {
			setStringValue(context, HOME_KNOWLEDGE_MENUS, "");
		} else {
			setStringValue(context, HOME_KNOWLEDGE_MENUS, gson.toJson(data));
		}
		return true;
	}

	public static List<HomeHeadquartersResp> getHeadquarterCatch(Context context) {
		String value = getStringValue(context, HOME_HEADQUARTERS);
		if (StringUtils.isEmpty(value))
			return null;
		Type type = new TypeToken<List<HomeHeadquartersResp>>() {
		}.getType();

		return new Gson().fromJson(value, type);
	}

	public static List<KnowledgeMenuListResp> getKnowledgeMenuCatch(Context context) {
		String value = getStringValue(context, HOME_KNOWLEDGE_MENUS);
		if (StringUtils.isEmpty(value))
			return null;
		Type type = new TypeToken<List<KnowledgeMenuListResp>>() {
		}.getType();

		return new Gson().fromJson(value, type);
	}

	public static boolean saveHomeRankingTabsCatch(Context context, List<HomeRankingTabsResp> data) {
		Gson gson = new Gson();
		if (data == null) {
			setStringValue(context, HOME_HOMERANKINGTRABS, "");
		} else {
			setStringValue(context, HOME_HOMERANKINGTRABS, gson.toJson(data));
		}
		return true;
	}

	public static List<HomeRankingTabsResp> getHomeRankingTabsCatch(Context context) {
		String value = getStringValue(context, HOME_HOMERANKINGTRABS);
		if (StringUtils.isEmpty(value))
			return null;
		Type type = new TypeToken<List<HomeRankingTabsResp>>() {
		}.getType();

		return new Gson().fromJson(value, type);
	}

	public static boolean saveAiExampleCatch(Context context, List<String> data) {
		Gson gson = new Gson();
		if (data == null) {
			setStringValue(context, AI_EXAMPLE_HELPER, "");
		} else {
			setStringValue(context, AI_EXAMPLE_HELPER, gson.toJson(data));
		}
		return true;
	}

	public static List<String> getAiExampleCatch(Context context) {
		String value = getStringValue(context, AI_EXAMPLE_HELPER);
		if (StringUtils.isEmpty(value))
			return null;
		Type type = new TypeToken<List<String>>() {
		}.getType();

		return new Gson().fromJson(value, type);
	}

	/**
	 * Writes value under the caller-supplied key id, not under CORP_ID. getCorpId reads only
	 * CORP_ID, so the two pair up only when callers pass CORP_ID as id.
	 */
	public static boolean setCorpId(Context appContext, String id,
									String value) {
		Boolean isOk = false;
		if (null == appContext)
			return isOk;

		SharedPreferences settings = appContext.getSharedPreferences(
				SHAREPREFENCENAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putString(id, value);
		isOk = editor.commit();

		return isOk;
	}

	public static String getCorpId(Context appContext) {
		String output = getStringValue(appContext, CORP_ID);
		if(output == null)
		{
			output = "";
		}
		return output;
	}
}
