package com.zenmeria.base.utils;

/**
 * One entry of an account book, the item type of BaseExpenseAdapter.
 */
public class DataNote {
}
