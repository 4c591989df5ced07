package com.module.mine.setting.bean;

import java.io.Serializable;

/**
 * Reply of projectphoto/update; callers only look at the envelope's code and message.
 */
public class UpdateResult implements Serializable {
}
