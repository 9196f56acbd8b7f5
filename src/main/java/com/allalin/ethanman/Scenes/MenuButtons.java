/*
 * Shows three image buttons (read, videos, games) stacked in one column on a 400x208 stage, and
 * takes over input as soon as it is built. Each button's listener sets its pressed flag on touch
 * down and clears it on touch up, so a flag is true only while the pointer is held on that button.
 * Callers poll the is...Pressed getters each frame. draw tints the buttons on a frame count before
 * rendering, and resize must be forwarded so the viewport follows the window.
 */
package com.allalin.ethanman.Scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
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

public class MenuButtons implements Disposable {
    private Viewport viewport;
    private Stage stage;
    public Image readImg;
    public Image videosImg;
    public Image gameImg;
    private Texture readTexture, videosTexture, gameTexture;
    /**
     * Counts draw calls for the blink cycle, not seconds.
     */
    private float time=0;
    private boolean readPressed;
    private boolean videosPressed;
    private boolean gamePressed;
    private static final int BUTTON_WIDTH=180;
    private static final int BUTTON_HEIGHT=60;
    private static final int BUTTON_RIGHT_PADDING=170;
    private static final int TOP_PADDING=5;

    public boolean isGamePressed() {
        return gamePressed;
    }

    public boolean isReadPressed() {
        return readPressed;
    }

    public boolean isVideosPressed() {
        return videosPressed;
    }

    public MenuButtons(SpriteBatch sb){
        viewport = new FitViewport(400, 208, new OrthographicCamera());
        stage = new Stage(viewport,sb);
        // Replaces the active input processor, so from here on only this stage gets touches.
        Gdx.input.setInputProcessor(stage);
        Table table;
        table = new Table();
        table.top().center(); //Top-Align Band
        table.setFillParent(true); //Table duplicates Stage Size

        readTexture = new Texture("read_button.png");
        readImg = new Image(readTexture);
        // The size is set before the table is filled because each cell reads it back through
        // getWidth and getHeight.
        readImg.setSize(BUTTON_WIDTH,BUTTON_HEIGHT);
        readImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

                readPressed=true;
                // Returning true makes scene2d send the matching touchUp to this listener; if it
                // returned false, touchUp would never arrive and the flag would not be cleared.
                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                readPressed=false;
            }
        });
        videosTexture = new Texture("watchMe_button.png");
        videosImg = new Image(videosTexture);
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
        gameTexture = new Texture("games_button.png");
        gameImg = new Image(gameTexture);
        gameImg.setSize(BUTTON_WIDTH,BUTTON_HEIGHT);
        gameImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                gamePressed=true;
                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                gamePressed=false;
            }
        });

        table.padTop(TOP_PADDING);
        // Two empty cells, each padded 170 on the right, come before the button and push it toward
        // the right. Every row repeats this, so the three buttons line up in one column.
        table.add().padRight(BUTTON_RIGHT_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);
        // Padding 170 after the button as well keeps it inside the same column width as the empty
        // cells.
        table.add(readImg).size(readImg.getWidth(), readImg.getHeight()).padLeft(5).padRight(BUTTON_RIGHT_PADDING);

        table.row().padTop(TOP_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);
        table.add(videosImg).size(videosImg.getWidth(), videosImg.getHeight()).padLeft(5).padRight(BUTTON_RIGHT_PADDING);

        table.row().padTop(TOP_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);
        table.add().padRight(BUTTON_RIGHT_PADDING);
        table.add(gameImg).size(gameImg.getWidth(), gameImg.getHeight()).padLeft(5).padRight(BUTTON_RIGHT_PADDING);

        stage.addActor(table);



    }
    /**
     * The blink follows the frame rate: at 60 fps the buttons stay tinted for 15 frames (a quarter
     * second) in every 30-frame (half second) cycle.
     */
    public void draw(){
        // Blink the buttons: tint them at frame 15, restore at frame 30
        time+=1;
        // time only ever goes up by exactly 1, so comparing this float with 15 and 30 by equality
        // is exact.
        if(time==15){
            gameImg.setColor(Color.BROWN);
            videosImg.setColor(Color.CHARTREUSE);
            readImg.setColor(Color.CORAL);
        }
        if(time==30){
            gameImg.setColor(new Color(1,1,1,1));
            videosImg.setColor(new Color(1,1,1,1));
            readImg.setColor(1,1,1,1);
            // Going back to 0 starts the next cycle, so time never goes past 30.
            time=0;
        }
        stage.draw();
    }
    /**
     * Must be called when the window resizes, or the fit scaling will not match the new size.
     */
    public void resize(int width, int height){
        viewport.update(width,height);
    }


    @Override
    public void dispose() {
        // Disposing the stage does not free the textures the images were made from, so each
        // texture is disposed here as well.
        stage.dispose();
        readTexture.dispose();
        videosTexture.dispose();
        gameTexture.dispose();
    }
}
