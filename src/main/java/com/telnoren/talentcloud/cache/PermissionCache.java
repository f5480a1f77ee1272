/*
 * Keeps the current user's permission codes as a JSON list in a preference store and answers each
 * access question by checking whether a code is in that list. setUserPermission updates the
 * in-memory list and storage together, while getUserPermission loads storage only until it holds a
 * list. The bill checks also read USER_INFO from UserCache and pick which codes count by its
 * supBill flag. The operation-based checks build the code from a feature prefix plus a suffix
 * chosen by getSuffix.
 */
package com.telnoren.talentcloud.cache;

import android.content.Context;

import com.telnoren.talentcloud.model.UserInfo;
import com.telnoren.toolkit.ZbjJSONHelper;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.TrayPreferences;

/**
 * <p>
 *      权限存储
 * <p/>
 */
public class PermissionCache extends TrayPreferences{
    /**
     * Null until the first successful read or a call to setUserPermission.
     */
    private List<String> userPermission;

    private PermissionCache(Context context) {
        // The store is versioned at 1; when the saved version differs, onUpgrade or onDowngrade
        // runs and both clear every stored permission.
        super(context, context.getPackageName() + "_permissioncache", 1);
    }

    @Override
    protected void onUpgrade(int oldVersion, int newVersion) {
        clear();
    }

    @Override
    protected void onDowngrade(int oldVersion, int newVersion) {
        clear();
    }

    private static PermissionCache userCache;

    public static PermissionCache getInstance(Context context) {
        if(userCache == null) {
            synchronized (PermissionCache.class) {
                if(userCache == null) {
                    userCache = new PermissionCache(context);
                }
            }
        }
        return userCache;
    }

    /**
     * Never returns null: missing or unparseable data gives a new empty list, which is not kept,
     * so the next call reads storage again.
     */
    public List<String> getUserPermission(){
        List<String> list = null;
        try {
            if(userPermission != null) {
                list = userPermission;
            }else {
                userPermission = (List<String>) ZbjJSONHelper.jsonToObject(getString("USER_PERMISSION"), List.class);
                list =   userPermission;
                if(list == null)
                    list = new ArrayList<>();
            }
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 保存用户的权限
     * @param list
     */
    public void setUserPermission(List<String> list){
        // The caller's list is kept by reference, so later changes to it show in the checks but
        // reach storage only through another call here.
        userPermission = list;
        put("USER_PERMISSION", ZbjJSONHelper.objToJson(list));
    }

    /**
     * 是否可以看账单  项目经理看项目账单
     * @param context
     * @return
     */
    public boolean canShowBill(Context context){
        boolean canShowBill = false;
        UserInfo user = (UserInfo) UserCache.getInstance(context).getObject("USER_INFO",UserInfo.class);

        // A null user takes the else branch, so a user-less session with bill_manager_see still
        // passes here, while canShowBillNormal would refuse it.
        if(user!= null && !user.supBill){
            if(getUserPermission().contains("consume_report_see")
                    || getUserPermission().contains("customer_detail_see")){
                canShowBill = true;
            }
        }else{
            if(getUserPermission().contains("consume_report_see")
                    || getUserPermission().contains("bill_manager_see")){
                canShowBill = true;
            }
        }

        return canShowBill;
    }

    /**
     * 显示数据
     * @return
     */
    public boolean canShowReport(){
        return getUserPermission().contains("consume_report_see");
    }

    /**
     * 项目经理账单
     */
    public boolean canShowBillProject(Context context){
        boolean canShowBill = false;
        UserInfo user = (UserInfo) UserCache.getInstance(context).getObject("USER_INFO",UserInfo.class);

        // A missing USER_INFO cannot pass. Only users without supBill can pass.
        if(user != null && !user.supBill){
            canShowBill =  getUserPermission().contains("customer_detail_see");
        }

        return canShowBill;
    }

    /**
     * 普通账单
     */
    public boolean canShowBillNormal(Context context){
        boolean canShowBill = false;
        UserInfo user = (UserInfo) UserCache.getInstance(context).getObject("USER_INFO",UserInfo.class);

        // A missing USER_INFO cannot pass. Only users with supBill can pass.
        if(user != null && user.supBill){
           if(getUserPermission().contains("bill_manager_see"))
                  canShowBill = true;
        }
        return canShowBill;
    }

    /**
     * 普通账单或者项目账单
     * @param context
     * @return
     */
    public boolean canShowBillNormalOrProject(Context context){
        // Since one side needs supBill false and the other supBill true, at most one can pass;
        // unlike canShowBill, consume_report_see alone is not enough.
        return canShowBillProject(context) || canShowBillNormal(context);
    }

    /**
     * 是否可以管理员工
     * @param operation
     * @return
     */
    public boolean canManageEmployee(int operation){
        // For example, operation 2 checks for "employee_info_update".
        return getUserPermission().contains("employee_info" + getSuffix(operation));
    }

    /**
     * 查看订单
     * @param operation
     * @return
     */
    public boolean canManageOrder(int operation){
        return getUserPermission().contains("order_list" + getSuffix(operation));
    }

    /**
     * 角色管理
     * @param operation
     * @return
     */
    public boolean canRoleManager(int operation){
        return getUserPermission().contains("role_info" + getSuffix(operation));
    }

    /**
     * 审核设置
     * @param operation
     * @return
     */
    public boolean canManageAuditSet(int operation){
        return getUserPermission().contains("audit_set" + getSuffix(operation));
    }

    /**
     * Maps 0, 1, 2 and 3 to add, delete, update and see; any other value, such as -1 or 7, keeps
     * the "_see" default and so checks only view access.
     */
    private String getSuffix(int operation){
        String string = "_see";
        switch (operation){
            case 0:
                string = "_add";
                break;
            case 1:
                string = "_delete";
                break;
            case 2:
                string = "_update";
                break;
            case 3:
                string = "_see";
                break;
        }
        return string;
    }

    /**
     * 消费设置权限
     * @param operation
     * @return
     */
    public boolean canManageConsumeSet(int operation){
        return getUserPermission().contains("consume_set" + getSuffix(operation));
    }

    /**
     * 是否可以管理企业资质
     * @param operation
     * @return
     */
    public boolean canManageCompany(int operation){
        return getUserPermission().contains("enterprise_info" + getSuffix(operation));
    }



}
