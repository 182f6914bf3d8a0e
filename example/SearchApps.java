/*
 * Prints one page of apps for the search word, page and page size given as the three arguments,
 * one tab-separated line each, then codePost.
 */
import com.lanbefen.controler.Mytool;
import com.mosoyo.wildanimals.MyRecomendApp;

public class SearchApps {
	public static void main(String[] args) {
		Mytool tool = new Mytool();
		for (MyRecomendApp app : tool.postAppListF(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]))) {
			System.out.println(app.getId() + "\t" + app.getAppName() + "\t" + app.getPackageName() + "\t" + app.getAppIcon());
		}
		System.out.println("codePost " + tool.codePost);
	}
}
