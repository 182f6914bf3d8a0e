/*
 * Plain holder for one app found by a search: an int id and name, package name and icon strings,
 * set and read through unchecked accessors, so unset fields stay 0 or null.
 */
package com.mosoyo.wildanimals;

public class MyRecomendApp {
	private int id;
	private String appName;
	private String packageName;
	private String appIcon;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getAppIcon() {
		return appIcon;
	}
	public void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}
}
