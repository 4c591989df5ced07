package com.base.activity;

/**
 * Base of the screens that ask for runtime permissions (speech, camera, album) before they use
 * them; the screens ask through RxPermissions and explain a refusal with
 * CheckPermissionsParamsUtils.showMissingPermissionDialog.
 */
public class CheckPermissionsActivity extends ToolbarBaseActivity {
}
