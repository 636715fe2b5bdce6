/*
 * Sets up the chat SDK once: init keeps the given context and hands ChatClient an Options object
 * that carries the app key and tenant id.
 */
package app.util;

import android.content.Context;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;

public class ChatHelper  {
	
	/**
	 * Built eagerly at class load, so getInstance only returns this field and never constructs
	 * anything.
	 */
	public static ChatHelper instance = new ChatHelper();
	

	private Context context;
	
	protected ChatManager.MessageListener messageListener = null;

	private ChatHelper() {
	}
	
	
	public synchronized static ChatHelper getInstance(){
		return instance;
	}
	
	/**
	 * init helper 
	 * @param context  application context
	 */
	public void init(Context context) {
		this.context = context;
		ChatClient.Options options = new ChatClient.Options();
		// Both values are set on the Options before ChatClient.getInstance().init receives them.
		options.setAppkey("YOUR_APP_KEY");
		options.setTenantId("YOUR_TENANT_ID");
		ChatClient.getInstance().init(context, options);
	}


	
}
