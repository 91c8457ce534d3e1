/*
 * Response type for a list of articles, fixing the BaseResponse payload to ArrayList of Article.
 */
package me.codeline.toothpick.data.model.article;

import data.dto.Article;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class ArticlesWrapper extends BaseResponse<ArrayList<Article>> {
    private static final long serialVersionUID = 8131347701927063207L;
}
