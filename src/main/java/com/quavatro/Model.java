/*
 * Holds one search-result item as flat public strings, each named by joining a parent key and a
 * child key, such as pageInfo plus totalResults. Every field starts as the empty string, so an
 * unfilled value reads as "" rather than null, and numbers are kept as text. Serializable lets an
 * instance travel in an Intent extra or Bundle.
 */
package com.quavatro;

import java.io.Serializable;

public class Model implements Serializable {
	public String kind="";
	public String etag="";
	public String nextPageToken="";
	public String regionCode="";
	public String pageInfototalResults="";
	public String pageInforesultsPerPage="";
	public String itemskind="";
	public String itemsetag="";
	public String idkind="";
	public String idvideoId="";
	public String snippetpublishedAt="";
	public String snippetchannelId="";
	public String snippettitle="";
	public String snippetdescription="";
	public String defaulturl="";
	public String defaultwidth="";
	public String defaultheight="";
	public String mediumurl="";
	public String mediumwidth="";
	public String mediumheight="";
	public String highurl="";
	public String highwidth="";
	public String highheight="";
	public String snippetchannelTitle="";
	public String snippetliveBroadcastContent="";
}
