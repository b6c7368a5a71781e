/*
 * Holds an image URL and a download URL as two strings, set and read through plain accessors with
 * no checks.
 */
package com.game.sundaemaker.data;

public class GameAds {
  private String  GameImageUrl;
  private String  GameDownloadUrl;
  
  public String GetImageUrl(){    
	  return GameImageUrl;
  }  
  public String GetDownloadUrl(){    
	  return GameDownloadUrl;
  }  
  public void SetImageUrl(String gameUrl){
	  GameImageUrl=gameUrl;
  }
  public void SetDownloadUrl(String downloadUrl){
	  GameDownloadUrl=downloadUrl;
  } 
}
