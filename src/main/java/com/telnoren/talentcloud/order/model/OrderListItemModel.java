/*
 * Declares an empty model with no fields or methods, so its instances carry no data.
 */
package com.telnoren.talentcloud.order.model;

public class OrderListItemModel {
}
