/*
 * Shows a small back button and two image buttons (text and videos) in a column on a 400x208
 * stage, and takes input as soon as it is built. The text and videos flags are true only while
 * their button is held, set on touch down and cleared on touch up. The back button only sets its
 * flag on touch down, so once it is pressed isBackPressed stays true for the life of the object.
 * Callers poll the getters, call draw each frame, pass on resize and dispose when done.
 */
package com.allalin.ethanman.Scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class ReadMenu implements Disposable {
    private Viewport viewport;
    private Stage stage;
    public Image textImg;
    public Image videosImg;
    private Image back;
    private Texture textTexture, videosTexture, backTexture;
    private boolean backPressed;
    private boolean textPressed;
    private boolean videosPressed;
    /**
     * 100x30 buttons, smaller than the 180x60 main menu buttons.
     */
    private static final int BUTTON_WIDTH=100;
    private static final int BUTTON_HEIGHT=30;
    private static final int BUTTON_RIGHT_PADDING=170;
    private static final int TOP_PADDING=15;

    public boolean isTextPressed() {
        return textPressed;
    }

    public boolean isVideosPressed() {
        return videosPressed;
    }

    public boolean isBackPressed() {
        return backPressed;
    }

    public ReadMenu(SpriteBatch sb){
        viewport = new FitViewport(400, 208, new OrthographicCamera());
        stage = new Stage(viewport,sb);
        // Takes input away from whatever screen had it, so the menu shown last is the one that
        // responds.
        Gdx.input.setInputProcessor(stage);
        Table table;
        table = new Table();
        table.top(); //Top-Align Band
        table.setFillParent(true); //Table duplicates Stage Size

        textTexture = new Texture("text.png");
        textImg = new Image(textTexture);
        // Sized before layout because the table cell reads its size back.
        textImg.setSize(BUTTON_WIDTH,BUTTON_HEIGHT);
        textImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

                textPressed=true;
                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                textPressed=false;
            }
        });
        videosTexture = new Texture("videos.png");
        videosImg = new Image(videosTexture);
        backTexture = new Texture("back_button.png");
        back = new Image(backTexture);
        back.setSize(20,20);
        back.addListener(new InputListener(){
            // There is no touchUp override, so backPressed is never cleared once it is set.
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                backPressed=true;
                return true;
            }
        });
        // Must run before the table row below, since that cell reads videosImg's width and height.
        videosImg.setSize(BUTTON_WIDTH,BUTTON_HEIGHT);
        videosImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

                videosPressed=true;
                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                videosPressed=false;
            }
        });

        // Top row: the 20x20 back button, indented by BUTTON_WIDTH (100), then two empty padded
        // cells.
        table.add(back).size(back.getWidth(),back.getHeight()).padLeft(BUTTON_WIDTH).padTop(TOP_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);


        // The text and videos rows use the same two empty 170-padded cells so both buttons sit in
        // the third column.
        table.row().padTop(TOP_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);
        table.add(textImg).size(textImg.getWidth(), textImg.getHeight()).padLeft(5).padRight(BUTTON_RIGHT_PADDING);

        table.row().padTop(TOP_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);
        table.add(videosImg).size(videosImg.getWidth(), videosImg.getHeight()).padLeft(5).padRight(BUTTON_RIGHT_PADDING);

        // A last row of three empty padded cells only adds space under the videos button.
        table.row().padTop(TOP_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);

        stage.addActor(table);



    }
    /**
     * Only renders; touch handling comes from the stage being the input processor.
     */
    public void draw(){
        stage.draw();
    }
    public void resize(int width, int height){
        viewport.update(width,height);
    }


    @Override
    public void dispose() {
        // The textures are disposed on their own, apart from the stage.
        stage.dispose();
        textTexture.dispose();
        videosTexture.dispose();
        backTexture.dispose();
    }
}
