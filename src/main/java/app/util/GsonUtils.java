/*
 * Parses JSON strings into the app's entity and bean classes with Gson. Single objects go straight
 * through Gson.fromJson; most lists are parsed into a JsonArray whose elements are deserialized
 * one at a time, while the hospital list uses a TypeToken for the whole ArrayList type. The static
 * initializer prepares a shared JsonParser used by parseJsonArray and a shared Gson with a date
 * pattern; the typed parse methods build their own parser and a plain Gson instead.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.AppUpdatePackageBean;
import com.dalmevex.exam.entity.Apply;
import com.dalmevex.exam.entity.BannerBean;
import com.dalmevex.exam.entity.BroadCast;
import com.dalmevex.exam.entity.ChatRoom;
import com.dalmevex.exam.entity.Exam;
import com.dalmevex.exam.entity.ExamLibTotal;
import com.dalmevex.exam.entity.FormalTestNotice;
import com.dalmevex.exam.entity.Hospital;
import com.dalmevex.exam.entity.ImageText;
import com.dalmevex.exam.entity.ImageTextBean;
import com.dalmevex.exam.entity.InvoiceDetail;
import com.dalmevex.exam.entity.Major;
import com.dalmevex.exam.entity.Message;
import com.dalmevex.exam.entity.MessageBean;
import com.dalmevex.exam.entity.MessageNUM;
import com.dalmevex.exam.entity.NewsBean;
import com.dalmevex.exam.entity.NewsDetail;
import com.dalmevex.exam.entity.NewsTitleBean;
import com.dalmevex.exam.entity.PracticeCheckRecord;
import com.dalmevex.exam.entity.PracticeTest;
import com.dalmevex.exam.entity.Subject;
import com.dalmevex.exam.entity.TrainBase;
import com.dalmevex.exam.entity.UserBean;
import com.dalmevex.exam.entity.Video;
import com.dalmevex.exam.entity.VideoBean;
import com.dalmevex.exam.entity.WorkCertification;

import java.util.ArrayList;

public class GsonUtils {

	/**
	 * Configured with the yyyy-MM-dd HH:mm:ss date pattern; the parse methods below create a
	 * default Gson per call, so this pattern does not apply to their Date fields.
	 */
	private static Gson gson;
	private static JsonParser jsonParser;
	static {
		// Runs once when the class is first used, before any static method body, so the shared
		// fields are ready for parseJsonArray.
		initGson();
		// jsonParser has no initializer and initGson does not touch it, so this branch always runs
		// on class load.
		if(jsonParser == null){
			initJsonParser();
		}
	}

	private static synchronized void initJsonParser() {
		jsonParser=new JsonParser();
	}
	private static synchronized void initGson() {
		gson= new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	}

	/**
	 * Uses the shared parser; getAsJsonArray throws IllegalStateException when the top-level value
	 * is an object or a primitive instead of an array.
	 */
	public static JsonArray parseJsonArray(String jsonStr){
		return jsonParser.parse(jsonStr).getAsJsonArray();
	}


	public static PracticeTest parsePracticeTest(String jsonStr){
		// Fresh default Gson per call; fromJson returns null for a null input string and throws
		// JsonSyntaxException on malformed JSON.
		Gson gson=new Gson();
		return gson.fromJson(jsonStr, PracticeTest.class);
	}
	public static ArrayList<Hospital> parseHospitalList(String jsonStr){
		// Deserializes the whole array in one call; the anonymous TypeToken subclass keeps the
		// generic element type so Gson builds Hospital objects rather than maps.
		return new Gson().fromJson(jsonStr, new TypeToken<ArrayList<Hospital>>(){}.getType());
	}
	public static ResultBean parseResultBean(String jsonStr){
		Gson gson=new Gson();
		return gson.fromJson(jsonStr, ResultBean.class);
	}
	public static AppUpdatePackageBean parseAppUpdatePackageBean(String jsonStr){
		Gson gson=new Gson();
		return gson.fromJson(jsonStr, AppUpdatePackageBean.class);
	}
	/**
	 * Parses the text to a JsonArray, then maps each element to one Apply with the same Gson; an
	 * empty array gives an empty list, and a top-level object throws IllegalStateException before
	 * any element is read.
	 */
	public static ArrayList<Apply> parseApplyList(String json){
		JsonParser parser=new JsonParser();
		JsonArray array=parser.parse(json).getAsJsonArray();
		Gson gson=new Gson();
		ArrayList<Apply> list=new ArrayList<Apply>();
		// Order is kept: element i of the JSON array becomes entry i of the returned list.
		for(JsonElement element:array){
			list.add(gson.fromJson(element, Apply.class));
		}
		return list;
	}
	/**
	 * Same element-by-element pattern as parseApplyList, producing BannerBean entries.
	 */
	public static ArrayList<BannerBean> parseBannerBeanList(String json){
		JsonParser parser=new JsonParser();
		JsonArray array=parser.parse(json).getAsJsonArray();
		Gson gson=new Gson();
		ArrayList<BannerBean> list=new ArrayList<BannerBean>();
		for(JsonElement element:array){
			list.add(gson.fromJson(element, BannerBean.class));
		}
		return list;
	}
	/**
	 * Single-object counterpart of parseBannerBeanList; the JSON here must be an object, not an
	 * array.
	 */
	public static BannerBean parseBannerBean(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, BannerBean.class);
	}
	/**
	 * Same per-element pattern for BroadCast; the result is a new ArrayList the caller may modify.
	 */
	public static ArrayList<BroadCast> parseBroadCastList(String json){
		JsonParser parser=new JsonParser();
		JsonArray array=parser.parse(json).getAsJsonArray();
		Gson gson=new Gson();
		ArrayList<BroadCast> list=new ArrayList<BroadCast>();
		for(JsonElement element:array){
			list.add(gson.fromJson(element, BroadCast.class));
		}
		return list;
	}
	public static BroadCast parseBroadCast(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, BroadCast.class);
	}
	public static ChatRoom parseChatRoom(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, ChatRoom.class);
	}
	/**
	 * Per-element list parsing for Exam; each call creates its own JsonParser and Gson, so nothing
	 * is shared between calls.
	 */
	public static ArrayList<Exam> parseExamList(String json){
		JsonParser parser=new JsonParser();
		JsonArray array=parser.parse(json).getAsJsonArray();
		Gson gson=new Gson();
		ArrayList<Exam> list=new ArrayList<Exam>();
		for(JsonElement element:array){
			list.add(gson.fromJson(element, Exam.class));
		}
		return list;
	}
	public static ExamLibTotal parseExamLibTotal(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, ExamLibTotal.class);
	}
	public static FormalTestNotice parseFormalTestNotice(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, FormalTestNotice.class);
	}
	/**
	 * Per-element list parsing for ImageText; parseImageText below reads one object of the same
	 * type.
	 */
	public static ArrayList<ImageText> parseImageTextList(String json){
		JsonParser parser=new JsonParser();
		JsonArray array=parser.parse(json).getAsJsonArray();
		Gson gson=new Gson();
		ArrayList<ImageText> list=new ArrayList<ImageText>();
		for(JsonElement element:array){
			list.add(gson.fromJson(element, ImageText.class));
		}
		return list;
	}
	public static ImageText parseImageText(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, ImageText.class);
	}
	public static ImageTextBean parseImageTextBean(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, ImageTextBean.class);
	}
	public static InvoiceDetail parseInvoiceDetail(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, InvoiceDetail.class);
	}
	public static UserBean parseUserBean(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, UserBean.class);
	}
	/**
	 * Per-element pattern for Major; a null input string fails inside parser.parse instead of
	 * returning null.
	 */
	public static ArrayList<Major> parseMajorList(String json){
		JsonParser parser=new JsonParser();
		JsonArray array=parser.parse(json).getAsJsonArray();
		Gson gson=new Gson();
		ArrayList<Major> list=new ArrayList<Major>();
		for(JsonElement element:array){
			list.add(gson.fromJson(element, Major.class));
		}
		return list;
	}
	public static NewsBean parseNewsBean(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, NewsBean.class);
	}
	public static NewsDetail parseNewsDetail(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, NewsDetail.class);
	}
	/**
	 * Per-element pattern for NewsTitleBean; malformed JSON throws from the parser before any list
	 * is built.
	 */
	public static ArrayList<NewsTitleBean> parseNewsTitleList(String json){
		JsonParser parser=new JsonParser();
		JsonArray array=parser.parse(json).getAsJsonArray();
		Gson gson=new Gson();
		ArrayList<NewsTitleBean> list=new ArrayList<NewsTitleBean>();
		for(JsonElement element:array){
			list.add(gson.fromJson(element, NewsTitleBean.class));
		}
		return list;
	}
	public static Message parseMessage(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, Message.class);
	}
	public static MessageBean parseMessageBean(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, MessageBean.class);
	}
	public static MessageNUM parseMessageNum(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, MessageNUM.class);
	}
	public static PracticeCheckRecord parsePracticeCheckRecord(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, PracticeCheckRecord.class);
	}
	public static Subject parseSubject(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, Subject.class);
	}
	/**
	 * Per-element pattern for TrainBase.
	 */
	public static ArrayList<TrainBase> parseTrainBaseList(String json){
		JsonParser parser=new JsonParser();
		JsonArray array=parser.parse(json).getAsJsonArray();
		Gson gson=new Gson();
		ArrayList<TrainBase> list=new ArrayList<TrainBase>();
		for(JsonElement element:array){
			list.add(gson.fromJson(element, TrainBase.class));
		}
		return list;
	}
	/**
	 * Per-element pattern for VideoBean; parseVideoList below does the same for Video.
	 */
	public static ArrayList<VideoBean> parseVideoBeanList(String json){
		JsonParser parser=new JsonParser();
		JsonArray array=parser.parse(json).getAsJsonArray();
		Gson gson=new Gson();
		ArrayList<VideoBean> list=new ArrayList<VideoBean>();
		for(JsonElement element:array){
			list.add(gson.fromJson(element, VideoBean.class));
		}
		return list;
	}
	public static Video parseVideo(String json){
		Gson gson=new Gson();
		return gson.fromJson(json, Video.class);
	}
	/**
	 * Per-element pattern for Video; parseVideo above reads a single Video object.
	 */
	public static ArrayList<Video> parseVideoList(String json){
		JsonParser parser=new JsonParser();
		JsonArray array=parser.parse(json).getAsJsonArray();
		Gson gson=new Gson();
		ArrayList<Video> list=new ArrayList<Video>();
		for(JsonElement element:array){
			list.add(gson.fromJson(element, Video.class));
		}
		return list;
	}
	/**
	 * Per-element pattern for WorkCertification; as in every list parser here, one element that
	 * cannot be mapped throws and no partial list is returned.
	 */
	public static ArrayList<WorkCertification> parseWorkCertificationList(String json){
		JsonParser parser=new JsonParser();
		JsonArray array=parser.parse(json).getAsJsonArray();
		Gson gson=new Gson();
		ArrayList<WorkCertification> list=new ArrayList<WorkCertification>();
		for(JsonElement element:array){
			list.add(gson.fromJson(element, WorkCertification.class));
		}
		return list;
	}

}
