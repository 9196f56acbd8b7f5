/*
 * Builds a stage holding a back image and a two-column grid of VideoList entries. The touch
 * listeners only set fields, and render acts on them at the start of the next frame, opening the
 * menu or a PlayScreen for the touched chapter. The screen owns the back texture and each entry's
 * texture and font, and frees them all in dispose.
 */
package com.allalin.ethanman.Screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.allalin.ethanman.EthanMan;

/**
 * The five game chapters in a scrollable grid; touching one plays it, back returns to the menu.
 */
public class GameChapters extends ScreenAdapter {
    private static final String[] TITLES = {"Author", "Engineer", "Chef", "Football player", "Super Hero"};
    /**
     * Indexed by chapter minus one; PlayScreen reuses these as the chapter's item picture, so this
     * array and TITLES must stay in step.
     */
    static final String[] PICTURES = {"author.png", "engineer.png", "chef.png", "football.png", "superhero.png"};

    private Game game;
    private Viewport viewport;
    private Stage stage;
    private Texture backTexture;
    /**
     * Kept so dispose can free each entry's texture and font, which disposing the stage does not
     * do.
     */
    private Array<VideoList> entries = new Array<VideoList>();
    private boolean backPressed;
    /**
     * The touched chapter, 1 to 5; 0 while none is.
     */
    private int chapter;

    public GameChapters(EthanMan game){
        this.game=game;
        viewport= new FitViewport(400, 208, new OrthographicCamera());
        stage=new Stage(viewport, EthanMan.batch);
        // From here this stage takes all touches, so the previous screen's stage gets none.
        Gdx.input.setInputProcessor(stage);

        backTexture = new Texture("back_button.png");
        Image back = new Image(backTexture);
        back.addListener(new InputListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                backPressed=true;
                return true;
            }
        });
        Table chapters = new Table();
        for (int i = 1; i <= TITLES.length; i++) {
            // The listener needs an effectively final copy of i.
            final int touched = i;
            // Titles read like 3:Chef, the chapter number followed by its title.
            VideoList video = new VideoList(i + ":" + TITLES[i - 1], PICTURES[i - 1]);
            entries.add(video);
            Table entry = video.getTable();
            entry.addListener(new InputListener(){
                public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                    chapter=touched;
                    return true;
                }
            });
            chapters.add(entry);
            // A new row after every even chapter gives two columns: 1 and 2, 3 and 4, then 5
            // alone.
            if (i % 2 == 0) chapters.row();
        }
        Table table = new Table();
        table.setFillParent(true);
        // The first cell holds the 20x20 back button, held to the top with 10 units of padding
        // above it.
        table.add(back).size(20,20).top().pad(10,5,5,5);
        // The scroll pane needs stage.act in render to scroll.
        table.add(new ScrollPane(chapters));
        stage.addActor(table);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(43/255f, 67/255f, 101/255f, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // backPressed is checked first, so a back touch wins over a chapter touched in the same
        // frame.
        if (backPressed) {
            game.setScreen(new EthanManMenu((EthanMan) game));
            dispose();
        } else if (chapter > 0) {
            game.setScreen(new PlayScreen((EthanMan) game, chapter));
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
        for (VideoList video : entries) video.dispose();
    }
}
