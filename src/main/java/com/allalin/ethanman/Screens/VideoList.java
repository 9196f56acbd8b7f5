/*
 * Builds its table at construction and hands it out; the caller places it on a stage and must call
 * dispose, which frees the texture and the font but leaves the table's actors to the stage.
 */
package com.allalin.ethanman.Screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;

/**
 * One chapter entry: its picture above its title. Two entries fit a row of the 400-wide area.
 */
public class VideoList implements Disposable {
    private Table table;
    private Texture texture;
    private BitmapFont font;

    /**
     * picture is the path of an internal asset file, loaded as a texture at once; title is shown
     * exactly as given.
     */
    public VideoList(String title, CharSequence picture){
        table=new Table();
        texture=new Texture(picture.toString());
        font=new BitmapFont();
        table.add(new Image(texture)).size(150,80).pad(5);
        table.row();
        table.add(new Label(title, new Label.LabelStyle(font, Color.WHITE)));
    }

    public Table getTable() {
        return table;
    }

    @Override
    public void dispose() {
        texture.dispose();
        font.dispose();
    }
}
