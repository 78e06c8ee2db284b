/*
 * Gathers many app-wide switches, texts and update details into one serializable bean, each field
 * with a plain getter and setter and no logic between them. Switches use three different types:
 * boolean, int and String. A caller must know each field's type before testing it; for example,
 * open_auto_check is matched as text, while is_show_online_status is compared as a number. Update
 * details sit near the end, with versionName and versionCode declared above the other fields.
 */
package com.zentanex.social.yehi.bean.activity;

import java.io.Serializable;
import java.util.List;

public class VersionBean implements Serializable {
    private int   qh_kg;
    private String join_coin;
    private String user_protocol;//用户协议链接
    private String privacy;//隐私协议链接
    private String skill_str;
    private boolean is_mkf;//是否微信界面独立
    private int is_show_online_status;//在线状态开关是否打开
    /**
     * The list is stored and returned by reference, not copied, and is null until setSensitiveRows
     * runs.
     */
    private List<ConverSendBean> sensitiveRows;
    private boolean reg_show;

    /**
     * Although it acts as a flag, it is typed String, so its on value is matched as text, and an
     * unset value is null rather than off.
     */
    private String open_auto_check;//自动闲置是否开启 1开启
    private String join_coin_str;
    private String join_coin_str2;//提示
    /**
     * task_total and index_ad_num are counts stored as Strings. Callers parse them and must handle
     * null or non-numeric text, since this class does no conversion.
     */
    private String task_total;//任务总数
    private String index_ad_num;//每日广告需要观看的次数
    private String beauty; //-判断是否是IOS马甲
    /**
     * game_mask is a primitive boolean, so an absent value reads as false, which matches the
     * non-game case in the note.
     */
    private boolean game_mask;  //1-.首页判断是否是小游戏  不传或者false为非小游戏
    /**
     * cityUnline and city_show are both Strings, so the show switch is compared as text, not as a
     * number, and reads as null when unset.
     */
    private String  cityUnline;//-城市默认显示地址//在线状态城市默认显示地址//  北京市        1-5
    private String  city_show;//是否显示城市  -1-5显示//假冒省市地址//  1-显示   0-(1-5)替换为  中国  //假冒地址（1-显示   0-(1-5)替换为  中国）
    /**
     * fanHidden and eggHidden are Strings with no rule on their values in this class; they are
     * only stored and returned.
     */
    private String  fanHidden;
    private String  eggHidden;
    /**
     * wechat_switch is a primitive boolean, false when unset.
     */
    private boolean wechat_switch;
    /**
     * As an int, reg_jump_type defaults to 0, which the note treats as no animation, so an absent
     * value turns it off.
     */
    private int     reg_jump_type;//-注册/登录动画 0-不播放, 1-播放//注册/登录动画 0-不播放, 1-播放
    /**
     * domain, versionName and versionCode are stored without checks. versionCode is an int and
     * versionName a String, and this class never compares them.
     */
    private String  domain;
    private String  versionName;
    private int     versionCode;

    public String getIndex_ad_num() {
        return index_ad_num;
    }

    public void setIndex_ad_num(String index_ad_num) {
        this.index_ad_num = index_ad_num;
    }

    public String getJoin_coin_str2() {
        return join_coin_str2;
    }

    public void setJoin_coin_str2(String join_coin_str2) {
        this.join_coin_str2 = join_coin_str2;
    }

    public String getOpen_auto_check() {
        return open_auto_check;
    }

    public void setOpen_auto_check(String open_auto_check) {
        this.open_auto_check = open_auto_check;
    }

    public String getBeauty() {
        return beauty;
    }

    public void setBeauty(String beauty) {
        this.beauty = beauty;
    }

    public int getReg_jump_type() {
        return reg_jump_type;
    }

    public void setReg_jump_type(int reg_jump_type) {
        this.reg_jump_type = reg_jump_type;
    }

    public boolean isReg_show() {
        return reg_show;
    }

    public void setReg_show(boolean reg_show) {
        this.reg_show = reg_show;
    }

    public boolean isGame_mask() {
        return game_mask;
    }

    public void setGame_mask(boolean game_mask) {
        this.game_mask = game_mask;
    }

    public String getTask_total() {
        return task_total;
    }

    public void setTask_total(String task_total) {
        this.task_total = task_total;
    }

    public String getJoin_coin() {
        return join_coin;
    }

    public void setJoin_coin(String join_coin) {
        this.join_coin = join_coin;
    }

    public String getUser_protocol() {
        return user_protocol;
    }

    public void setUser_protocol(String user_protocol) {
        this.user_protocol = user_protocol;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getSkill_str() {
        return skill_str;
    }

    public void setSkill_str(String skill_str) {
        this.skill_str = skill_str;
    }

    /**
     * Because the field name already starts with is, the getter reads isIs_mkf; JavaBeans
     * introspection derives the property name is_mkf from it.
     */
    public boolean isIs_mkf() {
        return is_mkf;
    }

    public void setIs_mkf(boolean is_mkf) {
        this.is_mkf = is_mkf;
    }

    public int getIs_show_online_status() {
        return is_show_online_status;
    }

    public void setIs_show_online_status(int is_show_online_status) {
        this.is_show_online_status = is_show_online_status;
    }

    public int getQh_kg() {
        return qh_kg;
    }

    public void setQh_kg(int qh_kg) {
        this.qh_kg = qh_kg;
    }

    public List<ConverSendBean> getSensitiveRows() {
        return sensitiveRows;
    }

    public void setSensitiveRows(List<ConverSendBean> sensitiveRows) {
        this.sensitiveRows = sensitiveRows;
    }

    public String getJoin_coin_str() {
        return join_coin_str;
    }

    public void setJoin_coin_str(String join_coin_str) {
        this.join_coin_str = join_coin_str;
    }

    public String getCityUnline() {
        return cityUnline;
    }

    public void setCityUnline(String cityUnline) {
        this.cityUnline = cityUnline;
    }

    public String getCity_show() {
        return city_show;
    }

    public void setCity_show(String city_show) {
        this.city_show = city_show;
    }

    public boolean isWechat_switch() {
        return wechat_switch;
    }

    public void setWechat_switch(boolean wechat_switch) {
        this.wechat_switch = wechat_switch;
    }

    public String getFanHidden() {
        return fanHidden;
    }

    public void setFanHidden(String fanHidden) {
        this.fanHidden = fanHidden;
    }

    public String getEggHidden() {
        return eggHidden;
    }

    public void setEggHidden(String eggHidden) {
        this.eggHidden = eggHidden;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * force is an int, unlike the boolean switches above, so it is tested by number; unset, it
     * reads as 0.
     */
    private int force;//是否强制更新
    private String url;
    private String detail;

    /**
     * show is a String and defaults to null, so a null check has to come before any text
     * comparison.
     */
    private String show;

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
