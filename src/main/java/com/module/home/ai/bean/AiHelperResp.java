package com.module.home.ai.bean;

import java.io.Serializable;

/**
 * An entry the AI helper list hands to its item click listener; the list reads nothing of it.
 */
public class AiHelperResp implements Serializable {
}
