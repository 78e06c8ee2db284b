package com.zentanex.social.yehi.bean.activity;

import java.io.Serializable;

/** A row of a list the server sends in the app settings (VersionBean's sensitive words). */
public class ConverSendBean implements Serializable {
}
