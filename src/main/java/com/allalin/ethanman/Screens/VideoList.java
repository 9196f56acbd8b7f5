package com.allalin.ethanman.Screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * One chapter entry: its picture above its title. Two entries fit a row of the 400-wide area.
 */
public class VideoList {
    private Table table;

    public VideoList(String title, CharSequence picture){
        table=new Table();
        table.add(new Image(new Texture(picture.toString()))).size(150,80).pad(5);
        table.row();
        table.add(new Label(title, new Label.LabelStyle(new BitmapFont(), Color.WHITE)));
    }

    public Table getTable() {
        return table;
    }
}
