/*
 * Public-field data record for a user: identity, contact and department data, member, brand and
 * enterprise names, billing fields, tags and an admin flag.
 */
package com.telnoren.talentcloud.model;

import java.util.List;

public class UserInfo {

	public long userId;
	public String userMobile;
	public String nickName;
	public String headUrl;
	public String deptName;
	public long deptId;

	/**
	 * 用户昵称
	 */
	public String memberName;

	/**
	 * 品牌名称
	 */
	public String brandName;

	/**
	 * 企业名称
	 */
	public String enterpriseName;

	/**
	 * 企业Id
	 */
	public long enterpriseId;

	public int billType;

	public Boolean supBill;

	public List<TagInfo> tagInfoList;

	public boolean admin;

}
