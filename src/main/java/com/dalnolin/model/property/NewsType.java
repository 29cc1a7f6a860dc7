/*
 * Three news scopes, stored by constant name through NewsTypePropertyConvertor.
 */
package com.dalnolin.model.property;

public enum NewsType {
    ONE_TEAM, MY_TEAMS, ALL
}
