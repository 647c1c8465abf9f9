/*
 * Passes an AppConfiguration to BaseConfigurationModel and keeps the same reference in its own
 * public field.
 */
package com.dravodex.imgconverter.ui.settings.configuration;

import data.AppConfiguration;

import viewmodel.BaseConfigurationModel;

public final class ConfigurationModel extends BaseConfigurationModel {
    public final AppConfiguration configuration;

    public ConfigurationModel(AppConfiguration appConfiguration) {
        super(appConfiguration);
        
        this.configuration = appConfiguration;
    }
}
