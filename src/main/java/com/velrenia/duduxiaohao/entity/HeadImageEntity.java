/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.velrenia.duduxiaohao.entity;

public class HeadImageEntity {

}
