/*
 * Holds four fixed key strings set in their field initializers. The empty constructor leaves them
 * as they are, and each getkid method returns one of them.
 */
package com.beltemex;

public class keyinfo {
	private String primaryKey="YOUR_KG_KEY";
	private String secondaryKey="YOUR_HZ_KEY";
	private String channelCode="YOUR_QS_CHANNEL_ID";
	private String tertiaryKey="YOUR_JF_KEY";
    public keyinfo(){
    	
    }
    public String getkidkg(){
    	return primaryKey;
    }
    public String getkidhz(){
    	return secondaryKey;
    }
    public String getkidqs(){
    	return channelCode;
    }
    public String getkidjf(){
    	return tertiaryKey;
    }
}
