/*
 * Builds one stage holding a back image and a 340x190 scroll pane that shows the whole book as one
 * wrapped label. The back listener only sets a flag; render acts on it in the next frame, opening
 * ReadWithMe and then freeing the stage, back texture and font.
 */
package com.allalin.ethanman.Screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.allalin.ethanman.EthanMan;

/**
 * The text book: the text of assets/book.txt, scrollable, with a back button to the read menu.
 */
public class TextBook extends ScreenAdapter {
    private Game game;
    private Viewport viewport;
    private Stage stage;
    private Texture backTexture;
    private BitmapFont font;
    private boolean backPressed;

    public TextBook(EthanMan game){
        this.game=game;
        viewport= new FitViewport(400, 208, new OrthographicCamera());
        stage=new Stage(viewport, EthanMan.batch);
        // The stage takes input so that its back listener and the scroll pane receive touches.
        Gdx.input.setInputProcessor(stage);

        backTexture = new Texture("back_button.png");
        Image back = new Image(backTexture);
        back.addListener(new InputListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                backPressed=true;
                return true;
            }
        });
        // libGDX's built-in font, owned here and freed in dispose.
        font = new BitmapFont();
        // Reads the whole file at once as UTF-8, so a missing book.txt fails here, while the
        // screen is being built.
        Label text = new Label(Gdx.files.internal("book.txt").readString("UTF-8"), new Label.LabelStyle(font, Color.WHITE));
        // Wrapping uses the 340 width that the cell sets below; the label then grows in height,
        // and the pane scrolls it.
        text.setWrap(true);

        Table table = new Table();
        table.setFillParent(true);
        table.add(back).size(20,20).top().pad(10,5,5,5);
        // The scroll pane needs stage.act in render to scroll.
        table.add(new ScrollPane(text)).width(340).height(190);
        stage.addActor(table);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(43/255f, 67/255f, 101/255f, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (backPressed) {
            game.setScreen(new ReadWithMe((EthanMan) game));
            dispose();
        }
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width,height);
    }

    @Override
    public void dispose() {
        stage.dispose();
        backTexture.dispose();
        font.dispose();
    }
}
